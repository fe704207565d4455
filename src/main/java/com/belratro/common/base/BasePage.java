package com.belratro.common.base;

import java.util.List;

/**
 * One page of a cursor-paged list. nextPageParam is sent back to fetch the next page;
 * lastPageFlag is true on the last one.
 */
public class BasePage<T> {
    private List<T> list;
    private boolean lastPageFlag;
    private String nextPageParam;

    public List<T> getList() {
        return list;
    }

    public boolean getLastPageFlag() {
        return lastPageFlag;
    }

    public String getNextPageParam() {
        return nextPageParam;
    }
}
