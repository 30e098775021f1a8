// Stand-in for the Daum Ad@m "ad failed" listener: error and message of a failed ad request.
package net.daum.adam.a;

public interface t {
	void a(net.daum.adam.a.a.b_2 error, String message);
}
