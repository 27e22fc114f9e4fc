/*
 * Pairs a command string with a payload of any type T.
 */
package com.milarix.linziculture.bean;

public class CommonJson<T> {

    public String cmd;
    public T data;
}
