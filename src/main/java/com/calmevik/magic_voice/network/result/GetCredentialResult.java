package com.calmevik.magic_voice.network.result;

public class GetCredentialResult extends BaseCommonResult<GetCredentialResult.DataDTO> {

    public static class DataDTO {
        //@@DataDTO
    }
}
