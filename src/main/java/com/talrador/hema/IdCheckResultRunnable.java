/*
 * Runs on the page's handler thread after IdCheckThread receives the server's reply, and turns
 * that reply into either a Toast or a completed registration. Only the body "yes" leads on to the
 * id and password checks, and registration happens only when all three checks pass.
 */
package com.talrador.hema;

import android.widget.Toast;

import com.talrador.hemagrow.R;

class IdCheckResultRunnable implements Runnable {
    final IdCheckThread thread;
    private final StringBuilder result;

    IdCheckResultRunnable(IdCheckThread thread, StringBuilder result) {
        this.thread = thread;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.toString().equals("yes")) {
            // Ids of 2 to 6 characters pass, so "ab" passes and "abcdefg" (7 characters) fails.
            if (thread.page.idEditText.getText().toString().length() < 2 || thread.page.idEditText.getText().toString().length() > 6) {
                Toast.makeText(thread.page,
                        thread.page.getResources().getString(R.string.idLength),
                        Toast.LENGTH_SHORT).show();
            } else if (thread.page.passwordEditText.getText().toString().equals(thread.page.passwordConfirmEditText.getText().toString())) {
                // Allowed password length is 4 to 19 characters: "abcd" passes and a 20-character
                // password fails.
                if (thread.page.passwordEditText.getText().toString().length() < 4 || thread.page.passwordEditText.getText().toString().length() >= 20) {
                    Toast.makeText(thread.page,
                            thread.page.getResources().getString(R.string.pwshort),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // LoginPage.returnedId holds the new id before register() runs and the page
                    // finishes.
                    LoginPage.returnedId = thread.page.idEditText.getText().toString();
                    thread.page.register();
                    Toast.makeText(thread.page,
                            thread.page.getResources().getString(R.string.joinok),
                            Toast.LENGTH_SHORT).show();
                    thread.page.finish();
                }
            } else {
                Toast.makeText(thread.page,
                        thread.page.getResources().getString(R.string.pwfault),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (result.toString().equals("no")) {
            Toast.makeText(thread.page,
                    thread.page.getResources().getString(R.string.idalready),
                    Toast.LENGTH_SHORT).show();
        } else {
            // Any other reply, including an empty body, shows the same id-taken message as "no".
            Toast.makeText(thread.page,
                    thread.page.getResources().getString(R.string.idalready),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
