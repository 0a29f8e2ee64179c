/*
 * Shows a golf scorecard table for holes 1 to 9: two fixed rows, Par and Score, are laid out in
 * SmartTable columns. Each column takes its title from bh1 and its values from the EventBean field
 * named at the same index in fields1. onCreate inflates the layout and builds the rows and
 * columns. It then styles table1 through its config, with no sequence numbers or title, fixed
 * padding, shaded alternate rows and font size 12. Only then does it hand the TableData to table1.
 */
package com.obnotor.golf.event.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.obnotor.golf.R;
import com.obnotor.golf.event.EventBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛-详情
 */

public class EventActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //字段名
        String[] bh1 = {"Hole", "1", "2", "3", "4", "5", "6", "7", "8", "9", "Out",};
        String[] bh2 = {"Hole", "1", "2", "3", "4", "5", "6", "7", "8", "9", "In",};
        // EventBean's field shown under each bh1 column.
        String[] fields1 = {"hole", "h1", "h2", "h3", "h4", "h5", "h6", "h7", "h8", "h9", "outTotal"};
        setContentView(R.layout.item_event_detail);
        SmartTable table1 = (SmartTable) findViewById(R.id.table1);
        SmartTable table2 = (SmartTable) findViewById(R.id.table2);
        List<EventBean> list = new ArrayList<>();
        EventBean map1 = new EventBean("Par", "8", "3", "4", "5", "6", "7", "8", "9", "10", "33", "");
        EventBean map2 = new EventBean("Score", "8", "-", "-", "5", "6", "7", "8", "9", "10", "33", "");
        list.add(map1);
        list.add(map2);
        List<Column> columnList1 = new ArrayList<>();
        List<Column> columnList2 = new ArrayList<>();
        // bh1 and fields1 must keep the same length and order, because index i pairs a column
        // title with the bean field SmartTable reads for it; a shorter fields1 throws
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < bh1.length; i++) {
            Column c = new Column(bh1[i], fields1[i]);
            c.setFast(true);
            columnList1.add(c);

        }
        for (int i = 0; i < 5; i++) {
            Column c = new Column(i + 1 + "", "");
            c.setFast(true);
            columnList2.add(c);

        }
        // The first argument is the table name, which setShowTableTitle(false) below keeps from
        // being drawn.
        TableData<EventBean> tableData1 = new TableData<>("快快快", list, columnList1);
        table1.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.white)));
        FontStyle fontStyle = new FontStyle();
        fontStyle.setTextColor(getResources().getColor(android.R.color.white));

        table1.getConfig().setShowXSequence(false);//是否显示X轴序号
        table1.getConfig().setShowYSequence(false);//是否显示Y轴序号
        table1.getConfig().setShowTableTitle(false);
        table1.getConfig().setVerticalPadding(30);//垂直间距
        table1.getConfig().setHorizontalPadding(35);//水平间距
        table1.getConfig().setColumnTitleHorizontalPadding(35);//水平间距
        table1.getConfig().setColumnTitleVerticalPadding(30);//垂直间距

        //隔行变色
        BaseCellBackgroundFormat cellBackgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {
            //偶数行改变颜色
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Content rows are counted from 0, so the first row (Par) and every other row
                // after it get color_f6.
                if (cellInfo.row % 2 == 0) {
                    return ContextCompat.getColor(EventActivity.this, R.color.color_f6);
                }
                // 0 is a fully transparent ARGB value, so odd rows keep the default background.
                return 0;
            }
        };
        table1.getConfig().setContentCellBackgroundFormat(cellBackgroundFormat);
        table1.getConfig().setContentStyle(new FontStyle(this, 12, getResources().getColor(R.color.item_text_color)));

        //列标题样式
        table1.getConfig().setColumnTitleStyle(new FontStyle(this, 12, getResources().getColor(R.color.item_text_color)));
        // The data is attached only after every config call above, so the first layout already
        // uses that styling.
        table1.setTableData(tableData1);

    }

}
