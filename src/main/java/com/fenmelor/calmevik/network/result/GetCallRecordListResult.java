/*
 * Carries a boxed status code and a list of call records. Each record holds an audio url, a
 * creation time, an int id, a location, a phone number and a list of original/translated content
 * pairs. Both nested classes implement Parcelable so records can travel inside Android Parcels.
 * For each class, writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and the record's content list is flattened by handing it to the inner class's CREATOR.
 */
package com.fenmelor.calmevik.network.result;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class GetCallRecordListResult extends BaseResult {
    private Integer code;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Parcelable {
        private String audioUrl;
        private List<CallRecordContentListDTO> callRecordContentList;
        private String createTime;
        private int id;
        private String location;
        private String phoneNumber;

        /**
         * The public no-arg constructor is separate from the Parcel constructor and leaves every
         * field at its default.
         */
        public DataDTO() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: audioUrl, content list,
         * createTime, id, location, phoneNumber. Changing the order here without the same change
         * there shifts every later value onto the wrong field.
         */
        protected DataDTO(Parcel in) {
            audioUrl = in.readString();
            // createTypedArrayList uses CallRecordContentListDTO.CREATOR to rebuild each element,
            // and it returns null when writeTypedList was given a null list.
            callRecordContentList = in.createTypedArrayList(CallRecordContentListDTO.CREATOR);
            createTime = in.readString();
            id = in.readInt();
            location = in.readString();
            phoneNumber = in.readString();
        }

        /**
         * CREATOR is the static field Android looks up to rebuild a DataDTO from a Parcel;
         * newArray only allocates an empty array of the requested size.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(audioUrl);
            // Writes a length and then each element through its own writeToParcel; a null list is
            // written as a length of -1.
            dest.writeTypedList(callRecordContentList);
            dest.writeString(createTime);
            dest.writeInt(id);
            dest.writeString(location);
            dest.writeString(phoneNumber);
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public List<DataDTO.CallRecordContentListDTO> getCallRecordContentList() {
            return callRecordContentList;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getLocation() {
            return location;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        /**
         * Uses the same Parcelable pattern for one pair of original and translated text.
         */
        public static class CallRecordContentListDTO implements Parcelable {
            private String originalContent;
            private String translatedContent;

            public CallRecordContentListDTO() {
            }

            /**
             * Reads originalContent before translatedContent, which matches the order in
             * writeToParcel.
             */
            protected CallRecordContentListDTO(Parcel in) {
                originalContent = in.readString();
                translatedContent = in.readString();
            }

            public static final Creator<CallRecordContentListDTO> CREATOR = new Creator<CallRecordContentListDTO>() {
                @Override
                public CallRecordContentListDTO createFromParcel(Parcel in) {
                    return new CallRecordContentListDTO(in);
                }

                @Override
                public CallRecordContentListDTO[] newArray(int size) {
                    return new CallRecordContentListDTO[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(originalContent);
                dest.writeString(translatedContent);
            }

            public String getOriginalContent() {
                return originalContent;
            }

            public String getTranslatedContent() {
                return translatedContent;
            }
        }
    }
}
