/*
 * Presents a paged query result as a response: the result list becomes the data, and every paging
 * property reads from or writes through to the wrapped Query, so the response and the query stay
 * in step.
 */
package com.calrenor.kcloud.core.json;

import com.calrenor.kcloud.core.service.Query;

import org.springframework.util.Assert;

/**
 * a wapper of {@link Query}
 * 转换为client的输出对象
 *
 */
public class JsonQueryObject<T> extends JsonListObject<T> {

    /**
     * Holds no paging values of its own; the setters here change the wrapped Query directly.
     */
    private final Query<T> query;

    /**
     * 封装{@link Query}结果集
     *
     * @param query the query
     */
    public JsonQueryObject(Query<T> query) {
        // Data is taken from the result list returned at construction, whereas the paging getters
        // below consult the query on every call.
        super(query.getResultList());
        Assert.notNull(query, "query not be null");
        this.query = query;
    }

    /**
     * Gets page size.
     *
     * @return the query size
     */
    public int getPageSize() {
        // Every getter delegates to the query, so values reflect its current state, including
        // changes made through another reference to it.
        return query.getPageSize();
    }

    /**
     * Sets page size.
     *
     * @param pageSize the query size
     */
    public void setPageSize(int pageSize) {
        query.setPageSize(pageSize);
    }

    /**
     * Gets current page.
     *
     * @return the page number
     */
    public int getCurrentPage() {
        return query.getCurrentPage();
    }

    /**
     * Sets current page.
     *
     * @param currentPage the current page
     */
    public void setCurrentPage(int currentPage) {
        query.setCurrentPage(currentPage);
    }

    /**
     * Gets count.
     *
     * @return the record count
     */
    public long getCount() {
        return query.getCount();
    }

    /**
     * Sets count.
     *
     * @param count the record count
     */
    public void setCount(long count) {
        // Setting count here does not recompute max page or first result in this class; any such
        // derivation belongs to the query.
        query.setCount(count);
    }

    /**
     * Gets max page.
     *
     * @return the max page number
     */
    public int getMaxPage() {
        return query.getMaxPage();
    }

    /**
     * Sets max page.
     *
     * @param maxPage the max page number
     */
    public void setMaxPage(int maxPage) {
        query.setMaxPage(maxPage);
    }

    /**
     * Sets first result.
     *
     * @param firstResult the first result index of record,to subClass
     */
    public void setFirstResult(int firstResult) {
        query.setFirstResult(firstResult);
    }

    /**
     * Gets first result.
     *
     * @return the first result index of record,to subClass
     */
    public int getFirstResult() {
        return query.getFirstResult();
    }

    /**
     * Gets min page.
     *
     * @return the min page number
     */
    public int getMinPage() {
        return query.getMinPage();
    }

    /**
     * Sets min page.
     *
     * @param minPage the min page
     */
    public void setMinPage(int minPage) {
        query.setMinPage(minPage);
    }
}
