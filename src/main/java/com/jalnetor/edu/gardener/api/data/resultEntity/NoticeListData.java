/*
 * Getter-only page wrapper. A reply without isLastPage leaves it false, so the page reads as not
 * the last.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

import java.util.List;

/**
 * One page of notices. list stays null when the server leaves it out.
 */
public class NoticeListData {

    /**
     * 通知列表
     */
    private List<NoticeEntity> list;
    /**
     * 是否最后一页
     */
    private boolean isLastPage;

    public List<NoticeEntity> getList() {
        return list;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }
}
