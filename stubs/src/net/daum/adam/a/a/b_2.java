// Stand-in for the Daum Ad@m error type passed to the "ad failed" listener.
package net.daum.adam.a.a;

public class b_2 {
}
