/*
 * Builds a request that carries only the birth date, with the account id and token. The date is
 * rewritten from the editor's day/month/year text into year-month-day form.
 */
package com.caldevik.app.api.requests;

import com.caldevik.app.model.ProfileEditor;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateUserProfileOnlyBirthDateRequest {

    private int account_id;
    private String token;
    private String age;

    public static UpdateUserProfileOnlyBirthDateRequest fromProfileEditor(int accountId, String authToken, ProfileEditor profileEditor) {
        UpdateUserProfileOnlyBirthDateRequest result = new UpdateUserProfileOnlyBirthDateRequest();

        result.account_id = accountId;
        result.token = authToken;

        // The text is read as dd/MM/yyyy and written as yyyy-MM-dd, so "05/03/1990" becomes
        // "1990-03-05". Any exception, such as unparseable text, is swallowed and leaves age null.
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date birthDate = sdf.parse(profileEditor.getBirthDate());
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            result.age = sdf.format(birthDate);
        } catch (Exception ex) {
        }

        return result;
    }
}
