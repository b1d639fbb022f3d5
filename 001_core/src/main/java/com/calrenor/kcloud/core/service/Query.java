/*
 * Carries paging and sorting input plus the results of one query. setCurrentPage and setPageSize
 * both recompute firstResult, the zero-based row offset, from the current value of the other
 * field, and setCount recomputes maxPage from the pageSize in force, so pageSize should be set
 * before count; setFirstResult and setMaxPage overwrite the derived values until the next
 * recomputing call.
 */
package com.calrenor.kcloud.core.service;

import java.util.List;

/**
 * 分页、排序查询对象
 *
 * @param <T> the result type
 */
public class Query<T> {

    private List<T> resultList;

    /**
     * The defaults 10 and 1 agree with the starting firstResult of 0.
     */
    private int pageSize = 10;

    /**
     * from 1
     */
    private int currentPage = 1;

    private long count;

    private int maxPage;

    private int minPage = 1;

    private int firstResult;

    /**
     * a property name of the result
     */
    private String sortColumn;

    /**
     * 1 or null ascending, otherwise descending
     */
    private Integer sortDirection;

    public List<T> getResultList() {
        return resultList;
    }

    public void setResultList(List<T> resultList) {
        this.resultList = resultList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        // Example: currentPage 3 and pageSize 10 give firstResult (3 - 1) * 10 = 20.
        this.firstResult = (currentPage - 1) * pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        this.firstResult = (currentPage - 1) * pageSize;
    }

    public long getCount() {
        return count;
    }

    /**
     * Also sets maxPage to the number of pages that count fills at pageSize.
     */
    public void setCount(long count) {
        this.count = count;
        // Ceiling division: count 21 at pageSize 10 gives (21 + 9) / 10 = 3, count 20 gives 2,
        // count 0 gives 0; pageSize 0 throws ArithmeticException.
        this.maxPage = (int) ((count + pageSize - 1) / pageSize);
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public int getMinPage() {
        return minPage;
    }

    public void setMinPage(int minPage) {
        this.minPage = minPage;
    }

    public int getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public Integer getSortDirection() {
        return sortDirection;
    }

    public void setSortDirection(Integer sortDirection) {
        this.sortDirection = sortDirection;
    }
}
