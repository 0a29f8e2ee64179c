/*
 * Binds a list of tee-time rows, each with four slot images, and lets the user choose how many
 * slots of one row to book. convert sets the time text, paints the slots from the row's flag, and
 * attaches four tap handlers. The handlers share adapter-level state (booPosition,
 * booleanPosition, selectedTeetime, selectedCount), so at most one row holds a selection at a
 * time. Each accepted tap repaints that row's slots and reports the chosen count and the row's
 * time text to the listener. Later binds read the same state to redraw the selection.
 */
package com.obnotor.golf.booking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.bean.BookingChoiceBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class IntentChoiceAdapter extends CommonAdapter<BookingChoiceBean.AndroidBean.Teetime> {

    /**
     * Single receiver of every count change; setOnClickMyTextView replaces it rather than adding
     * another.
     */
    private OnClickMyTextView onClickMyTextView;

    public IntentChoiceAdapter(Context context, int layoutId, List<BookingChoiceBean.AndroidBean.Teetime> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Both flags live on the adapter, not on a row; selectedTeetime records which row they describe
     * and selectedCount how many slots it has. booPosition means a selection is showing;
     * booleanPosition means the last tap was on slot two, three or four.
     */
    boolean booPosition = false;
    boolean booleanPosition = false;
    private BookingChoiceBean.AndroidBean.Teetime selectedTeetime;
    private int selectedCount = 0;

    /**
     * Repaints all four slots and sets fresh click listeners on every call, so a view bound
     * earlier to another row keeps none of that row's images or handlers.
     */
    @Override
    public void convert(final ViewHolder holder, final BookingChoiceBean.AndroidBean.Teetime intentPersonnelBean) {

        ((TextView) holder.getView(R.id.tv_teetime)).setText(intentPersonnelBean.getTeeTime());

        ImageView iv_position_one;
        ImageView iv_position_twe;
        ImageView iv_position_three;
        ImageView iv_position_four;

        // The order of this array is the booking order: a count of n always fills indices 0 to
        // n-1, both in the redraw loop below and in the tap handlers.
        final ImageView[] imgPosition = new ImageView[4];

        iv_position_one = holder.getView(R.id.iv_position_one);
        imgPosition[0] = iv_position_one;
        iv_position_twe = holder.getView(R.id.iv_position_twe);
        imgPosition[1] = iv_position_twe;
        iv_position_three = holder.getView(R.id.iv_position_three);
        imgPosition[2] = iv_position_three;
        iv_position_four = holder.getView(R.id.iv_position_four);
        imgPosition[3] = iv_position_four;

        // Any flag other than the exact string "false" counts as bookable. Every bind repaints
        // from the flag, then redraws the chosen slots if this row holds the selection.
        if (intentPersonnelBean.getFlag().equals("false")) {
            for (int i = 0; i < imgPosition.length; i++) {
                GlideApp.with(mContext).load(R.drawable.x_booking_no).into(imgPosition[i]);
            }
        } else {
            for (int i = 0; i < imgPosition.length; i++) {
                GlideApp.with(mContext).load(R.drawable.x_booking_unselected).into(imgPosition[i]);
            }
            // This is a reference comparison, so the selection is redrawn only when the bound
            // object is the very instance that was tapped. If the list is refilled with new but
            // equal objects, no selection shows even though the fields still hold the old one.
            // Example: selectedCount 3 paints slots one to three round and leaves slot four
            // unselected.
            if (booPosition && intentPersonnelBean == selectedTeetime) {
                for (int i = 0; i < selectedCount; i++) {
                    GlideApp.with(mContext).load(R.drawable.little_booking_round).into(imgPosition[i]);
                }
            }
        }

        // Slot one cycles the row. The first tap selects one slot, a tap after slot two, three or
        // four shrinks the selection to one, and a tap right after slot one clears it. Example:
        // tapping three, then one, then one reports 3, 1, then 0.
        holder.getView(R.id.iv_position_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unbookable rows, and rows whose shown time is "--:--", are rejected with a toast
                // before any state changes, so an existing selection survives such taps.
                if (intentPersonnelBean.getFlag().equals("false")) {
                    Toast.makeText(mContext, "当前时间的球位不可选择", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (((TextView) holder.getView(R.id.tv_teetime)).getText().toString().equals("--:--")) {
                    Toast.makeText(mContext, "请选择时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clearing all four slots first is what lets a smaller count replace a larger one,
                // for example four round slots dropping to one.
                for (int i = 0; i < imgPosition.length; i++) {
                    GlideApp.with(mContext).load(R.drawable.x_booking_unselected).into(imgPosition[i]);
                }

                // Reached when nothing is selected or when another row holds the selection. That
                // other row's images are not touched here and change only when it is bound again.
                if (!booPosition || selectedTeetime != intentPersonnelBean) {
                    booPosition = true;
                    booleanPosition = false;
                    selectedTeetime = intentPersonnelBean;
                    selectedCount = 1;
                    GlideApp.with(mContext).load(R.drawable.little_booking_round).into((ImageView) holder.getView(R.id.iv_position_one));
                    onClickMyTextView.myTextViewClick(1, ((TextView) holder.getView(R.id.tv_teetime)).getText().toString());
                    return;
                }

                // The same row is selected and the last tap was on slot two to four. The selection
                // shrinks to one slot, and booleanPosition is cleared so that the next slot-one
                // tap clears the selection.
                if (booleanPosition) {
                    booleanPosition = false;
                    selectedCount = 1;
                    GlideApp.with(mContext).load(R.drawable.little_booking_round).into((ImageView) holder.getView(R.id.iv_position_one));
                    onClickMyTextView.myTextViewClick(1, ((TextView) holder.getView(R.id.tv_teetime)).getText().toString());
                    return;
                }

                // At this point the same row is selected and the last tap was slot one, so the
                // selection is dropped and 0 is reported.
                if (!booleanPosition) {
                    booPosition = false;
                    selectedCount = 0;
                    GlideApp.with(mContext).load(R.drawable.x_booking_unselected).into((ImageView) holder.getView(R.id.iv_position_one));
                    onClickMyTextView.myTextViewClick(0, ((TextView) holder.getView(R.id.tv_teetime)).getText().toString());
                    return;
                }

            }
        });

        // Slots two to four always set the count to their own number on this row, whatever was
        // selected before. They also set booleanPosition, so a later slot-one tap shrinks the
        // selection to one instead of clearing it.
        holder.getView(R.id.iv_position_twe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (intentPersonnelBean.getFlag().equals("false")) {
                    Toast.makeText(mContext, "当前时间的球位不可选择", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (((TextView) holder.getView(R.id.tv_teetime)).getText().toString().equals("--:--")) {
                    Toast.makeText(mContext, "请选择时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < imgPosition.length; i++) {
                    GlideApp.with(mContext).load(R.drawable.x_booking_unselected).into(imgPosition[i]);
                }

                // Taking the selection over from another row needs no separate check here, because
                // selectedTeetime is simply overwritten.
                booPosition = true;
                booleanPosition = true;
                selectedTeetime = intentPersonnelBean;
                selectedCount = 2;
                GlideApp.with(mContext).load(R.drawable.little_booking_round).into((ImageView) holder.getView(R.id.iv_position_one));
                GlideApp.with(mContext).load(R.drawable.little_booking_round).into((ImageView) holder.getView(R.id.iv_position_twe));
                onClickMyTextView.myTextViewClick(2, ((TextView) holder.getView(R.id.tv_teetime)).getText().toString());
            }
        });

        holder.getView(R.id.iv_position_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (intentPersonnelBean.getFlag().equals("false")) {
                    Toast.makeText(mContext, "当前时间的球位不可选择", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (((TextView) holder.getView(R.id.tv_teetime)).getText().toString().equals("--:--")) {
                    Toast.makeText(mContext, "请选择时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < imgPosition.length; i++) {
                    GlideApp.with(mContext).load(R.drawable.x_booking_unselected).into(imgPosition[i]);
                }


                booPosition = true;
                booleanPosition = true;
                selectedTeetime = intentPersonnelBean;
                selectedCount = 3;
                GlideApp.with(mContext).load(R.drawable.little_booking_round).into((ImageView) holder.getView(R.id.iv_position_one));
                GlideApp.with(mContext).load(R.drawable.little_booking_round).into((ImageView) holder.getView(R.id.iv_position_twe));
                GlideApp.with(mContext).load(R.drawable.little_booking_round).into((ImageView) holder.getView(R.id.iv_position_three));
                onClickMyTextView.myTextViewClick(3, ((TextView) holder.getView(R.id.tv_teetime)).getText().toString());
            }
        });

        // Fills every slot and reports 4, the largest count any handler sends.
        holder.getView(R.id.iv_position_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (intentPersonnelBean.getFlag().equals("false")) {
                    Toast.makeText(mContext, "当前时间的球位不可选择", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (((TextView) holder.getView(R.id.tv_teetime)).getText().toString().equals("--:--")) {
                    Toast.makeText(mContext, "请选择时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < imgPosition.length; i++) {
                    GlideApp.with(mContext).load(R.drawable.x_booking_unselected).into(imgPosition[i]);
                }

                booPosition = true;
                booleanPosition = true;
                selectedTeetime = intentPersonnelBean;
                selectedCount = 4;
                GlideApp.with(mContext).load(R.drawable.little_booking_round).into((ImageView) holder.getView(R.id.iv_position_one));
                GlideApp.with(mContext).load(R.drawable.little_booking_round).into((ImageView) holder.getView(R.id.iv_position_twe));
                GlideApp.with(mContext).load(R.drawable.little_booking_round).into((ImageView) holder.getView(R.id.iv_position_three));
                GlideApp.with(mContext).load(R.drawable.little_booking_round).into((ImageView) holder.getView(R.id.iv_position_four));
                onClickMyTextView.myTextViewClick(4, ((TextView) holder.getView(R.id.tv_teetime)).getText().toString());
            }
        });
    }

    /**
     * position is a slot count from 0 (cleared) to 4, not a list index. teetime is the row's
     * displayed time text, read from the view rather than from the bean.
     */
    public interface OnClickMyTextView {
        void myTextViewClick(int position, String teetime);
    }

    /**
     * Must be called before a bookable slot is tapped, since each accepted tap calls the listener
     * without a null check.
     */
    public void setOnClickMyTextView(OnClickMyTextView onClickMyTextView) {
        this.onClickMyTextView = onClickMyTextView;
    }
}
