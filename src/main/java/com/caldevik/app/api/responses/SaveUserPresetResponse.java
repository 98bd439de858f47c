package com.caldevik.app.api.responses;

import com.caldevik.app.api.responses.base.VelitesBaseResponse;

/*
{
  "error_code": 0,
  "system_message": 0
}
*/
public class SaveUserPresetResponse extends VelitesBaseResponse {
}
