/*
 * Adds a total count to the common reply, so a paged list can report how many rows exist beyond
 * the page returned.
 */
package com.dorvinia.project.common;

//分页接口返回，带总数
public class totalResponse extends ApiResponse {
    private Integer total;

    public totalResponse(Object data, int code, String message, Integer total) {
        super(data, code, message);
        this.total = total;
    }

    public Integer getTotal() {
        return total;
    }
}
