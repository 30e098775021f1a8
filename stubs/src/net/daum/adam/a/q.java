// Stand-in for the Daum Ad@m banner animation type.
package net.daum.adam.a;

public enum q {
	FLIP_HORIZONTAL
}
