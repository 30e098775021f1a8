/*
 * Holds two private strings, which the accessors a() and b() return unchanged.
 */
package net.daum.adam.a;

public class a_2 {
    private String a;
    private String b;

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }
}
