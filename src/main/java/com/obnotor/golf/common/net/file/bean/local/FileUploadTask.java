/*
 * Holds one upload job: the local file to send, its module, status, progress and the server file
 * it produced, plus the listeners to inform. The constructor starts it in WAITING with a fresh
 * random id, a UUID with its dashes removed. Equality and hashing use only that id, so list
 * lookups and removals elsewhere match tasks by id. An uploader sets the status and calls the
 * notify methods, which pass each event to every registered listener in the order they were added.
 */
package com.obnotor.golf.common.net.file.bean.local;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.common.net.file.FileConfig;
import com.obnotor.golf.common.net.file.bean.net.FileBean;
import com.obnotor.golf.common.net.file.listener.FileTaskListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @Description 独立上传task
 */

public class FileUploadTask extends BaseModel {


    /**
     * getListeners returns this same list, so callers see and can change it. addListener does not
     * reject duplicates, so a listener added twice hears each event twice.
     */
    private List<FileTaskListener> listeners = new ArrayList<>();//监听器列表

    private String taskId;

    private FileConfig.STATUS_UPLOAD uploadStatus;

    private String module;

    private long finishedLen;

    private long totalLen;

    private BaseUploadLocalBean localBean;

    private FileBean netFile;

    /**
     * An untyped attachment that callers set and read; nothing in this class uses it.
     */
    private Object holder;


    public String getTaskId() {
        return taskId;
    }

    public BaseUploadLocalBean getLocalBean() {
        return localBean;
    }

    public void setLocalBean(BaseUploadLocalBean localBean) {
        this.localBean = localBean;
    }


    public void addListener(FileTaskListener listener){
        listeners.add(listener);
    }


    public FileUploadTask(BaseUploadLocalBean localBean, String module){
        uploadStatus = FileConfig.STATUS_UPLOAD.WAITING;
        taskId = UUID.randomUUID().toString().replace("-","");
        this.localBean = localBean;
        this.module = module;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public FileBean getNetFile() {
        return netFile;
    }

    public void setNetFile(FileBean netFile) {
        this.netFile = netFile;
    }



    public long getFinishedLen() {
        return finishedLen;
    }



    public long getTotalLen() {
        return totalLen;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileUploadTask task = (FileUploadTask) o;

        // Two tasks with null ids are equal; otherwise ids are compared by value, and every other
        // field is ignored.
        return taskId != null ? taskId.equals(task.taskId) : task.taskId == null;
    }

    @Override
    public int hashCode() {
        return taskId != null ? taskId.hashCode() : 0;
    }


    public Object getHolder() {
        return holder;
    }

    public void setHolder(Object holder) {
        this.holder = holder;
    }

    public List<FileTaskListener> getListeners() {
        return listeners;
    }

    public void notifyFinished(List<FileBean> fileList){
        if(listeners.isEmpty()){
            return;
        }
        for(FileTaskListener listenerd : listeners){
            listenerd.finished(this, fileList);;
        }

    }

    public void notifyErr(FileConfig.UPLOAD_ERR err){
        if(listeners.isEmpty()){
            return;
        }
        for(FileTaskListener listeneListener : listeners){
            listeneListener.error(this, err);;
        }
    }

    /**
     * Progress is stored only when at least one listener is registered. With no listeners,
     * getFinishedLen and getTotalLen keep their earlier values, which are zero until the first
     * stored call.
     */
    public void notifyProgress(long finished, long total){
        if(listeners.isEmpty()){
            return;
        }
        finishedLen = finished;
        totalLen = total;
        for(FileTaskListener listeneListener : listeners){
            listeneListener.progress(this);;
        }
    }

    public void notifyStart(FileUploadTask task){
        if(listeners.isEmpty()){
            return;
        }
        for(FileTaskListener listenerd : listeners){
            listenerd.start(this);;
        }
    }


    public void notifyWaiting(FileUploadTask task){
        if(listeners.isEmpty()){
            return;
        }

        for(FileTaskListener listenerd : listeners){
            listenerd.wait(this);;
        }
    }


    public FileConfig.STATUS_UPLOAD getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(FileConfig.STATUS_UPLOAD uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
