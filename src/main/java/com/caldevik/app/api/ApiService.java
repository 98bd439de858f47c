/*
 * Declares the app's Retrofit endpoints. Each method maps one request object, sent as the POST
 * body, to a relative path under v12/ and returns a Call typed with the response to parse. A
 * Retrofit instance turns this interface into a client and resolves each path against its base
 * URL. Nothing is sent until a returned Call is executed or enqueued, and a Call runs only once;
 * clone it to retry. Several endpoints share a response type, and the updateUserProfile overloads
 * share one path, so the request class passed decides what the server receives.
 */
package com.caldevik.app.api;

import com.caldevik.app.api.requests.AddPasswordRequest;
import com.caldevik.app.api.requests.ChangePasswordRequest;
import com.caldevik.app.api.requests.CreateAccountRequest;
import com.caldevik.app.api.requests.DeleteAccountRequest;
import com.caldevik.app.api.requests.DeleteTokenRequest;
import com.caldevik.app.api.requests.DeleteUserPresetRequest;
import com.caldevik.app.api.requests.FindTrainingsRequest;
import com.caldevik.app.api.requests.GetCoursesRequest;
import com.caldevik.app.api.requests.GetListTrainingsRequest;
import com.caldevik.app.api.requests.GetListsRequest;
import com.caldevik.app.api.requests.GetProgramsRequest;
import com.caldevik.app.api.requests.GetSubscriptionCodeRequest;
import com.caldevik.app.api.requests.GetTrainingsCountRequest;
import com.caldevik.app.api.requests.GetTrainingsRequest;
import com.caldevik.app.api.requests.GetUserInfoRequest;
import com.caldevik.app.api.requests.LinkWithFacebookRequest;
import com.caldevik.app.api.requests.LinkWithGoogleRequest;
import com.caldevik.app.api.requests.LoginRequest;
import com.caldevik.app.api.requests.LoginWithFacebookRequest;
import com.caldevik.app.api.requests.LoginWithGoogleRequest;
import com.caldevik.app.api.requests.RefreshTokenRequest;
import com.caldevik.app.api.requests.ResendConfirmationEmailRequest;
import com.caldevik.app.api.requests.ResetPassRequest;
import com.caldevik.app.api.requests.RestartProgramRequest;
import com.caldevik.app.api.requests.SaveUserPresetRequest;
import com.caldevik.app.api.requests.SendFeedbackRequest;
import com.caldevik.app.api.requests.SendProgramResultsRequest;
import com.caldevik.app.api.requests.SendTrainingProgramResultsRequest;
import com.caldevik.app.api.requests.SendTrainingResultsRequest;
import com.caldevik.app.api.requests.SetChapterAsCompletedRequest;
import com.caldevik.app.api.requests.SetFavoriteProgramRequest;
import com.caldevik.app.api.requests.SetFavoriteTrainingRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyBirthDateRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyEquipmentRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyGenderRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyGoalsRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyHeightRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyNameRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyPlacesRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyWeightRequest;
import com.caldevik.app.api.requests.UpdateUserProfilePictureRequest;
import com.caldevik.app.api.requests.UpdateUserProfileRequest;
import com.caldevik.app.api.requests.UpdateUserSubscriptionRequest;
import com.caldevik.app.api.responses.ChangePasswordResponse;
import com.caldevik.app.api.responses.CreateAccountResponse;
import com.caldevik.app.api.responses.DeleteAccountResponse;
import com.caldevik.app.api.responses.DeleteTokenResponse;
import com.caldevik.app.api.responses.DeleteUserPresetResponse;
import com.caldevik.app.api.responses.FindTrainingsResponse;
import com.caldevik.app.api.responses.GetCoursesResponse;
import com.caldevik.app.api.responses.GetListTrainingsResponse;
import com.caldevik.app.api.responses.GetListsResponse;
import com.caldevik.app.api.responses.GetProgramsResponse;
import com.caldevik.app.api.responses.GetSubscriptionCodeResponse;
import com.caldevik.app.api.responses.GetTrainingsCountResponse;
import com.caldevik.app.api.responses.GetTrainingsResponse;
import com.caldevik.app.api.responses.GetUserInfoResponse;
import com.caldevik.app.api.responses.LinkAccountResponse;
import com.caldevik.app.api.responses.LoginResponse;
import com.caldevik.app.api.responses.RefreshTokenResponse;
import com.caldevik.app.api.responses.ResendConfirmationEmailResponse;
import com.caldevik.app.api.responses.ResetPasswordResponse;
import com.caldevik.app.api.responses.RestartProgramResponse;
import com.caldevik.app.api.responses.SaveUserPresetResponse;
import com.caldevik.app.api.responses.SendFeedbackResponse;
import com.caldevik.app.api.responses.SendProgramResultsResponse;
import com.caldevik.app.api.responses.SendTrainingResultsResponse;
import com.caldevik.app.api.responses.SetChapterAsCompletedResponse;
import com.caldevik.app.api.responses.SetFavoriteResponse;
import com.caldevik.app.api.responses.UpdateUserProfilePictureResponse;
import com.caldevik.app.api.responses.UpdateUserProfileResponse;
import com.caldevik.app.api.responses.UpdateUserSubscriptionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * The path string alone picks the URL. Method names such as saveUserPreset can be renamed
     * freely, but any edit to the path text changes which endpoint is hit.
     */
    @POST("v12/save_user_presset.php")
    Call<SaveUserPresetResponse> saveUserPreset(@Body SaveUserPresetRequest savePresetRequest);

    /**
     * Pairs with saveUserPreset through the shared presset_name field.
     */
    @POST("v12/delete_user_presset.php")
    Call<DeleteUserPresetResponse> deleteUserPreset(@Body DeleteUserPresetRequest deletePresetRequest);

    /**
     * DeleteTokenRequest and DeleteAccountRequest carry the same two fields, account_id and token.
     * Only this path and the one below tell the server which of the two deletions to perform.
     */
    @POST("v12/delete_token.php")
    Call<DeleteTokenResponse> deleteToken(@Body DeleteTokenRequest deleteTokenRequest);

    /**
     * Because the body shape matches deleteToken, swapping the two request classes or paths would
     * still compile and serialize.
     */
    @POST("v12/delete_user_account.php")
    Call<DeleteAccountResponse> deleteAccount(@Body DeleteAccountRequest deleteAccountRequest);

    /**
     * The three login methods share LoginResponse, so one result handler can serve whichever route
     * was used.
     */
    @POST("v12/login.php")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);

    /**
     * The body carries mail, facebookToken, facebookId and name, with no account_id or token
     * field.
     */
    @POST("v12/login_f.php")
    Call<LoginResponse> loginWithFacebook(@Body LoginWithFacebookRequest loginRequest);

    /**
     * Same shape as the Facebook login but without a name field.
     */
    @POST("v12/login_g.php")
    Call<LoginResponse> loginWithGoogle(@Body LoginWithGoogleRequest loginRequest);

    /**
     * Linking sends the current account_id and token along with the provider id and token. It
     * returns LinkAccountResponse, the same type that linkWithGoogle and addPassword return.
     */
    @POST("v12/link_f.php")
    Call<LinkAccountResponse> linkWithFacebook(@Body LinkWithFacebookRequest linkRequest);

    @POST("v12/link_g.php")
    Call<LinkAccountResponse> linkWithGoogle(@Body LinkWithGoogleRequest linkRequest);

    /**
     * CreateAccountRequest carries mail, name, password, img and lang, with no account_id or
     * token.
     */
    @POST("v12/register.php")
    Call<CreateAccountResponse> createAccount(@Body CreateAccountRequest createAccountRequest);

    /**
     * Pages through the trainings of one list chosen by list_id, using pageno and sort_method for
     * paging and order.
     */
    @POST("v12/get_list_trainings.php")
    Call<GetListTrainingsResponse> getListTrainings(@Body GetListTrainingsRequest getListTrainingsRequest);

    /**
     * Paged by pageno like getListTrainings, but with no list_id or sort_method.
     */
    @POST("v12/get_lists.php")
        Call<GetListsResponse> getLists(@Body GetListsRequest getListsRequest);

    /**
     * Sends the full filter set plus pageno and sort_method. getTrainingsCount posts the same
     * filters without those two, so a count matches the pages only when both requests are built
     * from the same filter values.
     */
    @POST("v12/get_trainings.php")
    Call<GetTrainingsResponse> getTrainings(@Body GetTrainingsRequest getTrainingsRequest);

    /**
     * Searches by a free keywords string plus pageno, with none of the equipment, type or
     * difficulty filters.
     */
    @POST("v12/find_trainings.php")
    Call<FindTrainingsResponse> findTrainings(@Body FindTrainingsRequest findTrainingsRequest);

    /**
     * Sends mail and password with the session fields and gets back the same LinkAccountResponse
     * as the provider link calls.
     */
    @POST("v12/link_v.php")
    Call<LinkAccountResponse> addPassword(@Body AddPasswordRequest addPasswordRequest);

    /**
     * GetUserInfoRequest holds only account_id and token.
     */
    @POST("v12/access_user_info.php")
    Call<GetUserInfoResponse> getUserInfo(@Body GetUserInfoRequest getUserInfoRequest);

    /**
     * Besides the session fields, the body carries client and code strings exactly as the caller
     * gives them.
     */
    @POST("v12/get_suscription_code.php")
    Call<GetSubscriptionCodeResponse> getSubscriptionCode(@Body GetSubscriptionCodeRequest getSubscriptionCodeRequest);

    /**
     * RefreshTokenRequest has the same two fields as GetUserInfoRequest, so only the path
     * separates the two calls.
     */
    @POST("v12/refresh_token.php")
    Call<RefreshTokenResponse> refreshToken(@Body RefreshTokenRequest refreshTokenRequest);

    /**
     * GetCoursesRequest has no pageno, so this call is not paged the way getLists and getPrograms
     * are.
     */
    @POST("v12/get_courses.php")
    Call<GetCoursesResponse> getCourses(@Body GetCoursesRequest getCoursesRequest);

    @POST("v12/update_user_course_chapter.php")
    Call<SetChapterAsCompletedResponse> setChapterAsCompleted(@Body SetChapterAsCompletedRequest setChapterAsCompletedRequest);

    /**
     * ResetPassRequest carries only mail and lang and can be sent without account_id or token.
     * changePassword below needs both of those plus old_password.
     */
    @POST("v12/send_change_pass.php")
    Call<ResetPasswordResponse> resetPass(@Body ResetPassRequest resetPassRequest);

    /**
     * Sends a star rating, a comment and a program_id for one program, along with the session
     * fields.
     */
    @POST("v12/update_user_result_program.php")
    Call<SendProgramResultsResponse> sendProgramResults(@Body SendProgramResultsRequest sendProgramResultsRequest);

    /**
     * GetProgramsRequest has the same four fields as GetListsRequest.
     */
    @POST("v12/get_programs.php")
    Call<GetProgramsResponse> getPrograms(@Body GetProgramsRequest getProgramsRequest);

    /**
     * setFavoriteTraining and setFavoriteProgram use different paths and request types but share
     * SetFavoriteResponse.
     */
    @POST("v12/update_user_favorite_training.php")
    Call<SetFavoriteResponse> setFavoriteTraining(@Body SetFavoriteTrainingRequest setFavoriteTrainingRequest);

    @POST("v12/update_user_favorite_program.php")
    Call<SetFavoriteResponse> setFavoriteProgram(@Body SetFavoriteProgramRequest setFavoriteProgramRequest);

    @POST("v12/update_user_pro.php")
    Call<UpdateUserSubscriptionResponse> updateUserSubscription(@Body UpdateUserSubscriptionRequest updateUserSubscriptionRequest);

    /**
     * Shares SendTrainingResultsResponse with sendTrainingProgramResults, which posts to a
     * different path.
     */
    @POST("v12/update_user_result_training.php")
    Call<SendTrainingResultsResponse> sendTrainingResults(@Body SendTrainingResultsRequest sendTrainingResultsRequest);

    /**
     * The body carries lang and a free-text message with the session fields.
     */
    @POST("v12/send_user_feedback.php")
    Call<SendFeedbackResponse> sendFeedback(@Body SendFeedbackRequest sendFeedbackRequest);

    @POST("v12/update_user_program_wod_result.php")
    Call<SendTrainingResultsResponse> sendTrainingProgramResults(@Body SendTrainingProgramResultsRequest sendTrainingProgramResultsRequest);

    /**
     * Sends program_id with the session fields.
     */
    @POST("v12/restart_program.php")
    Call<RestartProgramResponse> restartProgram(@Body RestartProgramRequest restartProgramRequest);

    @POST("v12/update_user_image.php")
    Call<UpdateUserProfilePictureResponse> updateUserProfilePicture(@Body UpdateUserProfilePictureRequest updateUserProfilePictureRequest);

    /**
     * Pairs with getTrainings: the same filter fields, without pageno and sort_method.
     */
    @POST("v12/get_trainings_count.php")
    Call<GetTrainingsCountResponse> getTrainingsCount(@Body GetTrainingsCountRequest getTrainingsCountRequest);

    /**
     * Same two fields, mail and lang, as resetPass, but sent to a different path.
     */
    @POST("v12/resend_invitation_mail.php")
    Call<ResendConfirmationEmailResponse> resendConfirmationEmail(@Body ResendConfirmationEmailRequest resendConfirmationEmailRequest);

    /**
     * The new password and old_password travel together with account_id and token.
     */
    @POST("v12/change_pass.php")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * All nine overloads post to update_user_profile.php, and the compiler picks one from the
     * argument's static type. A bare null argument is rejected as ambiguous because every overload
     * matches it.
     */
    @POST("v12/update_user_profile.php")
    Call<UpdateUserProfileResponse> updateUserProfile(@Body UpdateUserProfileRequest updateUserProfileRequest);

    @POST("v12/update_user_profile.php")
    Call<UpdateUserProfileResponse> updateUserProfile(@Body UpdateUserProfileOnlyNameRequest updateUserProfileOnlyNameRequest);

    @POST("v12/update_user_profile.php")
    Call<UpdateUserProfileResponse> updateUserProfile(@Body UpdateUserProfileOnlyBirthDateRequest updateUserProfileOnlyBirthDateRequest);

    @POST("v12/update_user_profile.php")
    Call<UpdateUserProfileResponse> updateUserProfile(@Body UpdateUserProfileOnlyGenderRequest updateUserProfileOnlyGenderRequest);

    @POST("v12/update_user_profile.php")
    Call<UpdateUserProfileResponse> updateUserProfile(@Body UpdateUserProfileOnlyHeightRequest updateUserProfileOnlyHeightRequest);

    @POST("v12/update_user_profile.php")
    Call<UpdateUserProfileResponse> updateUserProfile(@Body UpdateUserProfileOnlyWeightRequest updateUserProfileOnlyWeightRequest);

    @POST("v12/update_user_profile.php")
    Call<UpdateUserProfileResponse> updateUserProfile(@Body UpdateUserProfileOnlyEquipmentRequest updateUserProfileOnlyEquipmentRequest);

    @POST("v12/update_user_profile.php")
    Call<UpdateUserProfileResponse> updateUserProfile(@Body UpdateUserProfileOnlyPlacesRequest updateUserProfileOnlyPlacesRequest);

    /**
     * A new overload here needs its own request class, since two overloads taking the same
     * parameter type would not compile.
     */
    @POST("v12/update_user_profile.php")
    Call<UpdateUserProfileResponse> updateUserProfile(@Body UpdateUserProfileOnlyGoalsRequest updateUserProfileOnlyGoalsRequest);
}
