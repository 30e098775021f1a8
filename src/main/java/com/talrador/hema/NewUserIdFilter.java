/*
 * Input filter for the new-user id field that rejects any inserted text containing characters
 * outside the allowed set, showing a Toast each time.
 */
package com.talrador.hema;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.talrador.hemagrow.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class NewUserIdFilter implements InputFilter {
    final NewUserPage page;

    NewUserIdFilter(NewUserPage page) {
        this.page = page;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Returning null keeps the inserted text unchanged, under the InputFilter contract.
        CharSequence ret = null;
        // 영문, 숫자, 한글만 가능
        String regex = "^[a-zA-Z0-9ㄱ-ㅎ가-힣]*$";
        Pattern p = Pattern.compile(regex);
        // The match runs on the whole source rather than its start..end slice, so a paste of "ab!"
        // is dropped whole, while deletions (an empty source) always match.
        Matcher m = p.matcher(source);
        if (!m.matches()) {
            // false 일 경우 공백 처리
            ret = "";
            Toast.makeText(page, page.getResources().getString(R.string.jointoast), Toast.LENGTH_SHORT).show();

        }

        return ret;
    }
}
