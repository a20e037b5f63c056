/*
 * Envelope parsed from each 2xx body by JsonConverter: status code, message and data string.
 */
package com.dalsavel.app.net.entitys;

public class Resp {

    public int code;
    public String msg;
    public String data;

}
