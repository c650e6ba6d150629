package com.calmevik.magic_voice.network.result;

public class NoteResult extends BaseCommonResult<NoteResult.DataDTO> {

    public static class DataDTO {
        //@@DataDTO

        public static class RecordsDTO {
            //@@RecordsDTO
        }
    }
}
