/*
 * Groups the upload tasks of one batch: a total list, a success list and an error list, plus a
 * batch listener and a per-task listener. Callers add to each list themselves; nothing here moves
 * a task between lists or keeps them in step. A task must therefore be in the total list for
 * getTaskById or a null-status query to see it. Removal and lookup rely on FileUploadTask
 * equality, which compares task ids.
 */
package com.obnotor.golf.common.net.file.bean.local;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.net.file.FileConfig;
import com.obnotor.golf.common.net.file.biz.impl.FileBizImpl;
import com.obnotor.golf.common.net.file.listener.FileTaskListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 任务栈bean
 */

public class ThreadTaskStackBean {


    private List<FileUploadTask> totalTaskList = new ArrayList<>();

    private List<FileUploadTask> finishedTaskList = new ArrayList<>();

    private List<FileUploadTask> errTaskList = new ArrayList<>();

    private FileBizImpl.MutiTotalListener mutiListener;

    /**
     * Defaults to true; it is only read and written through its accessor pair here.
     */
    private boolean isUploadAll = true;



    private FileTaskListener taskListener;


    public List<FileUploadTask> getTotalTaskList() {
        return totalTaskList;
    }

    public void setTotalTaskList(List<FileUploadTask> totalTaskList) {
        this.totalTaskList = totalTaskList;
    }

    public List<FileUploadTask> getFinishedTaskList() {
        return finishedTaskList;
    }

    public void setFinishedTaskList(List<FileUploadTask> finishedTaskList) {
        this.finishedTaskList = finishedTaskList;
    }

    public List<FileUploadTask> getErrTaskList() {
        return errTaskList;
    }

    public void setErrTaskList(List<FileUploadTask> errTaskList) {
        this.errTaskList = errTaskList;
    }

    public FileBizImpl.MutiTotalListener getMutiListener() {
        return mutiListener;
    }

    public void setMutiListener(FileBizImpl.MutiTotalListener mutiListener) {
        this.mutiListener = mutiListener;
    }

    public boolean isUploadAll() {
        return isUploadAll;
    }

    public void setUploadAll(boolean uploadAll) {
        isUploadAll = uploadAll;
    }

    public void addSuc(FileUploadTask task){
        finishedTaskList.add(task);

    }

    public void addFail(FileUploadTask task){
        errTaskList.add(task);
    }

    public void addTotal(FileUploadTask task){
        totalTaskList.add(task);
    }


    public FileTaskListener getTaskListener() {
        return taskListener;
    }

    public void setTaskListener(FileTaskListener taskListener) {
        this.taskListener = taskListener;
    }


    /**
     * Removes the first task with the same id from each of the three lists; a null task is
     * ignored.
     */
    public void removeTask(FileUploadTask task){
        if(task == null){
            return;
        }
        totalTaskList.remove(task);
        finishedTaskList.remove(task);
        errTaskList.remove(task);

    }

    public void removeAll(){
        totalTaskList.clear();
        finishedTaskList.clear();
        errTaskList.clear();
    }


    /**
     * A null status means all tasks. Any status other than SUCCESS or ERROR, such as WAITING or
     * PROCESSING, returns null rather than an empty list, so callers must check for it.
     */
    public List<FileUploadTask> getTasksByStatus(FileConfig.STATUS_UPLOAD status){
        if(status == null){
            return totalTaskList;
        }

        if(status == FileConfig.STATUS_UPLOAD.SUCCESS){
            return finishedTaskList;
        }
        if(status == FileConfig.STATUS_UPLOAD.ERROR){
            return errTaskList;
        }

        return null;
    }

    /**
     * Scans only the total list, one task at a time; an empty list or an empty id returns null
     * without scanning.
     */
    public FileUploadTask getTaskById(String taskId){
        if(!CollectionUtil.isEmpty(totalTaskList) && !StringUtil.isEmpty(taskId)){
            for(FileUploadTask task : totalTaskList){
                if(taskId.equals(task.getTaskId())){
                    return task;
                }
            }
        }
        return null;
    }
}
