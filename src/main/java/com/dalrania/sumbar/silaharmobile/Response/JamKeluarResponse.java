package com.dalrania.sumbar.silaharmobile.Response;

/**
 * Answer of jam_keluar.php; it carries only the result code and the message.
 */
public class JamKeluarResponse extends BaseResponse {
}
