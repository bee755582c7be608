package com.dalrania.sumbar.silaharmobile.Response;

/**
 * Plain reply carrying only the result code and the server's message; the other replies add their
 * data to it.
 */
public class BaseResponse {
    String response_code;
    String message;

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
