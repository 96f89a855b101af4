package com.lorrolix.common;

/**
 * Outcome of an operation, handed to a {@link ResultCallback}.
 */
public class OperationResult {
    public boolean success;
    public int code;
    public String message;
    public Object data;
    public Object user;

    @Override
    public String toString() {
        return "OperationResult{success=" + success + ",code=" + code + ",message=" + message
                + ",data=" + data + ",user=" + user + "}";
    }
}
