/*
 * Gathers many separate pieces of forum screen state in one mutable object: view references, sort
 * and category choices, paging, an upload key, a commit result, attachments and tag lists. Each
 * field is public and has a plain getter and setter that store values as given, with no checks and
 * no copying. As a result, callers share whatever lists and views they pass in. Nothing is
 * initialised: object fields start null, numbers start at zero and visible starts false, so
 * readers must handle those defaults.
 */
package app.forum.model;

import android.view.View;
import android.widget.AdapterView;

import app.model.FilterItem;

import com.pelmevex.app21751.classify.entity.CommitResultEntity;
import com.pelmevex.app21751.entity.common.CommonAttachEntity;
import com.pelmevex.app21751.entity.forum.SortTypeEntity;
import com.wangjing.dbhelper.model.ForumQiNiuKeyEntity;

import java.util.List;

public class ForumFilterState {
    /**
     * A stored AdapterView keeps its view hierarchy and Context reachable for as long as this
     * object is reachable.
     */
    public AdapterView<?> adapter;
    public String title;
    public String sortKey;
    /**
     * pageSize is 0 until setPageSize runs, and nothing here checks that it is positive.
     */
    public int pageSize;
    public String category;
    public SortTypeEntity.DataBean sortType;
    public ForumQiNiuKeyEntity uploadKey;
    public List<FilterItem> items;
    /**
     * ratio is a plain double with no range enforced here.
     */
    public double ratio;
    /**
     * visible starts false until setVisible(true) is called.
     */
    public boolean visible;
    public CommitResultEntity commitResult;
    public List<CommonAttachEntity> attachments;
    /**
     * position starts at 0, which is also a valid first index, so an unset position cannot be told
     * apart from a choice of the first item.
     */
    public int position;
    /**
     * Like adapter, anchorView keeps a View, and with it its Context, reachable.
     */
    public View anchorView;
    /**
     * selectedTags and tags are separate references. Setting one never updates the other, and
     * either may be null.
     */
    public List<String> selectedTags;
    public List<String> tags;

    public void setAttachments(List<CommonAttachEntity> attachments) {
        this.attachments = attachments;
    }

    public List<CommonAttachEntity> getAttachments() {
        return attachments;
    }

    public void setSelectedTags(List<String> selectedTags) {
        this.selectedTags = selectedTags;
    }

    public String getSortKey() {
        return sortKey;
    }

    public List<FilterItem> getItems() {
        return items;
    }

    public ForumQiNiuKeyEntity getUploadKey() {
        return uploadKey;
    }

    public List<String> getSelectedTags() {
        return selectedTags;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getPosition() {
        return position;
    }

    public AdapterView<?> getAdapter() {
        return adapter;
    }

    public int getPageSize() {
        return pageSize;
    }

    public double getRatio() {
        return ratio;
    }

    public CommitResultEntity getCommitResult() {
        return commitResult;
    }

    public String getCategory() {
        return category;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setCommitResult(CommitResultEntity commitResult) {
        this.commitResult = commitResult;
    }

    public void setItems(List<FilterItem> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public SortTypeEntity.DataBean getSortType() {
        return sortType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortType(SortTypeEntity.DataBean sortType) {
        this.sortType = sortType;
    }

    public void setUploadKey(ForumQiNiuKeyEntity uploadKey) {
        this.uploadKey = uploadKey;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setAdapter(AdapterView<?> adapter) {
        this.adapter = adapter;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
