package com.igaworks.interfaces;

/** Told the user id (USN) that the game sets through com.igaworks.a_2.a(String). */
public interface UsnListener {
    void OnCommonSetUsn(String usn);
}
