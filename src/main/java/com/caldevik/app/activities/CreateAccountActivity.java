/*
 * Sign-up form that posts name, email, password, an optional profile picture and the app language
 * to the account API. One shared TextWatcher and the terms checkbox listener both call
 * updateGreenButtonStatus, which enables the submit button only when every field is filled, the
 * email is valid and the terms are accepted. On click, isValid checks the passwords before a
 * request is built. A picture is chosen from the gallery after a storage permission check, is
 * decoded, possibly resized and rotated in onActivityResult, and is kept in profilePic until
 * submit, where it becomes a Base64 JPEG string.
 */
package com.caldevik.app.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.CreateAccountRequest;
import com.caldevik.app.api.responses.CreateAccountResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityCreateAccountBinding;
import com.caldevik.app.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Response;

public class CreateAccountActivity extends VelitesBaseActivity {

    /**
     * Request codes that tell the gallery result apart from the permission result; they only need
     * to differ.
     */
    private static final int PICK_IMAGE = 10001;
    private static final int PERMISSIONS_REQ_CODE = 20001;

    /**
     * Null until a picture is picked; while null the request carries no picture.
     */
    private Bitmap profilePic;

    ActivityCreateAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCreateAccountBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Html.fromHtml renders markup in the string resource, and LinkMovementMethod makes its
        // links tappable inside the checkbox text.
        binding.createAccountTermsAndConditionsCheckbox.setText(Html.fromHtml(getString(R.string.create_account_terms_and_conditions)));
        binding.createAccountTermsAndConditionsCheckbox.setMovementMethod(LinkMovementMethod.getInstance());
        binding.createAccountLogin.setText(Html.fromHtml(getString(R.string.create_account_login)));

        // The same watcher is attached to all four fields, so an edit in any of them re-checks the
        // button.
        binding.createAccountName.addTextChangedListener(edittextTextWatcher);
        binding.createAccountEmail.addTextChangedListener(edittextTextWatcher);
        binding.createAccountPassword.addTextChangedListener(edittextTextWatcher);
        binding.createAccountConfirmPassword.addTextChangedListener(edittextTextWatcher);

        // Toggling the terms box re-checks the button too, because acceptance is one of its
        // conditions.
        binding.createAccountTermsAndConditionsCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> updateGreenButtonStatus());

        binding.createAccountBottomButton.setOnClickListener(view1 -> onCreateAccountClicked());
        // Tapping a field's header moves focus to that field and opens the keyboard.
        binding.createAccountNameHeader.setOnClickListener(view1 -> {binding.createAccountName.requestFocus(); Utils.showKeyboard(this);});
        binding.createAccountEmailHeader.setOnClickListener(view1 -> {binding.createAccountEmail.requestFocus(); Utils.showKeyboard(this);});
        binding.createAccountPasswordHeader.setOnClickListener(view1 -> {binding.createAccountPassword.requestFocus(); Utils.showKeyboard(this);});
        binding.createAccountConfirmPasswordHeader.setOnClickListener(view1 -> {binding.createAccountConfirmPassword.requestFocus(); Utils.showKeyboard(this);});
        binding.createAccountPicture.setOnClickListener(view1 -> onPictureClicked());

        // The login link goes back to the previous screen instead of starting a new one.
        binding.createAccountLogin.setOnClickListener(view1 -> {
            super.onBackPressed();
        });

    }

    /**
     * Only onTextChanged acts; the other two callbacks are left empty.
     */
    TextWatcher edittextTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {updateGreenButtonStatus();}
        @Override
        public void afterTextChanged(Editable editable) {}
    };

    /**
     * Operazioni effettuate quando è stato aggiornato lo stato di uno dei field obbligatori per rendere cliccabile il bottone di "Create Account"
     */
    private void updateGreenButtonStatus() {
        // All six conditions must hold: filled fields with the terms box unchecked keep the button
        // disabled. Password strength is not checked here; isValid does that on click.
        if(!TextUtils.isEmpty(binding.createAccountName.getText().toString()) &&
           !TextUtils.isEmpty(binding.createAccountEmail.getText().toString()) &&
           !TextUtils.isEmpty(binding.createAccountPassword.getText().toString())&&
           !TextUtils.isEmpty(binding.createAccountConfirmPassword.getText().toString()) &&
           Utils.isValidEmail(binding.createAccountEmail.getText().toString()) &&
           binding.createAccountTermsAndConditionsCheckbox.isChecked())
        {
            binding.createAccountBottomButton.setEnabled(true);
        } else {
            binding.createAccountBottomButton.setEnabled(false);
        }
    }

    /**
     * Operazioni conseguenti alla selezione della creazione dell'account da parte dell'utente
     */
    public void onCreateAccountClicked() {
        // The keyboard is hidden before validation, so an error dialog or the loading dialog shows
        // over the full form.
        Utils.hideKeyboard(binding.createAccountPassword);

        if(isValid())
        {
            showLoadingDialog();;
            String profilePicBase64 = null;
            if(profilePic != null)
            {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting; Base64.DEFAULT wraps lines at 76
                // characters, and the result travels as a string field of the request.
                profilePic.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                profilePicBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            }

            // Argument order is email, name, password, picture string, language.
            CreateAccountRequest createAccountRequest = new CreateAccountRequest(binding.createAccountEmail.getText().toString(),
                                                                                   binding.createAccountName.getText().toString(),
                                                                                   binding.createAccountPassword.getText().toString(),
                                                                                   profilePicBase64,
                                                                                   Utils.getAppLanguage());


            // The flag is false here; DeleteAccountActivity passes its canRefreshToken argument in
            // this position.
            APIServiceManager.getInstance(this).createAccount(createAccountRequest).enqueue(new VelitesCallback<CreateAccountResponse>(false) {
                @Override
                protected void onResponseSuccess(Call<CreateAccountResponse> call, Response<CreateAccountResponse> response) {
                    // The dialog asks the user to confirm the email; dismissing it with the button
                    // returns to the previous screen.
                    CreateAccountActivity.this.showDialog(null, CreateAccountActivity.this.getString(R.string.create_account_confirm_email), (dialog, which) -> CreateAccountActivity.this.onBackPressed());
                }

                @Override
                protected void retryRequest() {
                    // A retry re-runs the whole click handler, so validation and picture encoding
                    // are redone with the fields' current contents.
                    CreateAccountActivity.this.onCreateAccountClicked();
                }

                @Override
                protected VelitesBaseActivity getActivity() {
                    return CreateAccountActivity.this;
                }
            });
        }
    }

    /**
     * Controllo se la password inserita sia valida
     */
    private boolean isValid() {
        // The checks run in order and the first failure shows its own error. Example: "abc12345"
        // passes (8 characters, a digit and a letter); "abcdefgh" fails for lack of a digit;
        // "abc1234" fails, being only 7 long.
        if(!binding.createAccountPassword.getText().toString().equals(binding.createAccountConfirmPassword.getText().toString()))
        {
            showError(getString(R.string.create_account_passwords_do_not_match), null);
            return false;
        } else if(binding.createAccountPassword.getText().toString().matches(".*[0-9].*")==false ||
                  binding.createAccountPassword.getText().toString().matches(".*[a-zA-Z].*")==false ||
                  binding.createAccountPassword.getText().toString().length() < 8){
            showError(getString(R.string.create_account_password_not_valid), null);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Operazioni analizzate quando si seleziona l'immagine del profilo dell'utente
     */
    public void onPictureClicked() {
        // Runtime permissions exist from Android M on; on older versions, or once granted, the
        // picker opens directly. The request's answer arrives in onRequestPermissionsResult, which
        // calls this method again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
        {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQ_CODE);
        } else {
            // The pick result comes back to onActivityResult under PICK_IMAGE.
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickIntent, PICK_IMAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves profilePic and the shown picture unchanged.
        if (resultCode != RESULT_OK) return;

        if (requestCode == PICK_IMAGE && data != null)
        {
            Cursor cursor = null;
            Uri selectedImage = data.getData();
            // Asks for the file path and the rotation in degrees that MediaStore keeps for the
            // image.
            String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};

            if( selectedImage != null) {
                try {
                    cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null) {
                        // Only the first row is read; one image URI yields one row.
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]); // index del dato
                        int orientationColumnIndex = cursor.getColumnIndex(filePathColumn[1]); // index dell'orientazione (potrebbe non esistere)

                        String filePath = cursor.getString(columnIndex);
                        String orientation = cursor.getString(orientationColumnIndex);

                        Bitmap fileScaledBitmap = null;
                        // With a file path the image is decoded from the file and passed to
                        // Utils.resizeBitmap with 500 by 500; without a path it is read through
                        // the content resolver, and that branch does not resize.
                        if(filePath != null) {
                            Bitmap fileBitmap = BitmapFactory.decodeFile(filePath);
                            fileScaledBitmap = Utils.resizeBitmap(fileBitmap, 500, 500);
                        } else {
                            // try-with-resources closes the stream even if decoding throws.
                            try (InputStream inputStream = getContentResolver().openInputStream(selectedImage)) {
                                fileScaledBitmap = BitmapFactory.decodeStream(inputStream);
                            }
                        }

                        // A nonzero angle rotates the bitmap: "90" turns it a quarter clockwise,
                        // swapping width and height; the final true applies filtering for smoother
                        // pixels.
                        if(!TextUtils.isEmpty(orientation) && Integer.parseInt(orientation) != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(Integer.parseInt(orientation));
                            profilePic = Bitmap.createBitmap(fileScaledBitmap, 0, 0, fileScaledBitmap.getWidth(), fileScaledBitmap.getHeight(), matrix, true);
                        } else {
                            profilePic = fileScaledBitmap;
                        }

                        binding.createAccountPicture.setImageBitmap(profilePic);
                    }
                } catch (Exception e) {
                    // Any failure in the query, decoding, parsing or rotation ends here;
                    // profilePic keeps its earlier value unless the failure came after it was set.
                    showError(getString(R.string.error_reading_picture), null);
                } finally {
                    // The cursor is closed on success and on failure.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQ_CODE:
                // An empty result array, which Android returns when the request is interrupted,
                // counts as a denial. On a grant onPictureClicked runs again, now skips the
                // permission branch and opens the picker.
                if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPictureClicked();
                } else {
                    showError(getString(R.string.error_permission_picture), null);
                }
                break;
        }
    }
}
