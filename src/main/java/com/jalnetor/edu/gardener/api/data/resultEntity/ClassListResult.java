/*
 * Offers getters only. A reply without isLastPage leaves it false, which reads as "more pages
 * remain".
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

import java.util.List;

/**
 * One page of the kindergarten's classes. list stays null when the server leaves it out.
 */
public class ClassListResult {

    /**
     * 班级列表
     */
    private List<ClassEntity> list;
    /**
     * 是否最后一页
     */
    private boolean isLastPage;

    public List<ClassEntity> getList() {
        return list;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }
}
