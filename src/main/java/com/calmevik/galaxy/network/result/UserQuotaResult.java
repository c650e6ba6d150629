/*
 * Holds one quota response: a result code and message plus a nested DataBean of per-feature
 * counters for a single account. Both classes only store values: each getter returns whatever its
 * setter last stored, int fields read 0 and String fields read null until set. Features are
 * tracked as pairs of a total and a used figure, sometimes with a separate status int. Nothing
 * here computes a remaining balance, compares a pair or clamps a value, so callers do that
 * themselves. Timestamps stay as raw strings with no parsing.
 */
package com.calmevik.galaxy.network.result;

public class UserQuotaResult  extends BaseResult {

    /**
     * Read through getCode below; an unset value reads 0, which a caller cannot tell apart from a
     * 0 that was actually set.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so callers must null-check getData before reading any counter.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Per-feature counters for one account. A caller that wants what is left subtracts the used
     * figure from its total, for example chatTotal 50 and chatUsed 12 leave 38. Nothing here stops
     * used from exceeding total, so such a difference can come out negative.
     */
    public static class DataBean {

        private int id;
        private int uid;
        /**
         * aiVoiceChatTotal and aiVoiceChatUsed form a total/used pair; their accessors sit at the
         * very end of the class rather than next to the other pairs.
         */
        private int aiVoiceChatTotal;
        private int aiVoiceChatUsed;

      //面部翻译
        private int faceTranslateStatus;
        /**
         * Face translation carries three kinds of figure: this count pair, the seconds pair just
         * below, and faceTranslateStatus above. The class does not tie them together, so each is
         * read on its own.
         */
        private int faceTranslateTotal;
        private int faceTranslateUsed;
        private int faceTranslateTotalSeconds;
        private int faceTranslateUsedSeconds;
        /**
         * The syncTranslate seconds pair sits here, while its status field, syncTranslateStatus,
         * is declared further down after the draw fields.
         */
        private int syncTranslateTotalSeconds;
        private int syncTranslateUsedSeconds;
        //流式转录
        private int realtimeAsrStatus;
        private int transcribeTotalSeconds;
        private int transcribeUsedSeconds;
        //离线转录
        private int localAsrStatus;
        //语音合成
        private int ttsStatus;
        /**
         * Going by the names, TTS is measured as a character pair rather than a count or seconds;
         * no conversion between units happens anywhere in this class.
         */
        private int ttsTotalChars;
        private int ttsUsedChars;
        //文本对话
        private int chatTotal;
        //在线搜索
        private int chatOnlineSearchTotal;
        //是文生图
        private int drawTotal;
        /**
         * Unlike the int counters, the draw price type and label are Strings, so they read null
         * rather than 0 when absent.
         */
        private String drawPriceType;
        private String drawLabel;
        //同声传译
        private int syncTranslateStatus;



        /**
         * The used counts for chat, online search and draw are declared apart from their totals
         * above; match chatUsed with chatTotal and the others by name.
         */
        private int chatUsed;//文本对话
       private int chatOnlineSearchUsed; // 在线搜索
        private int drawUsed; //文生图

        /**
         * state, deleted and version are stored exactly as given; no accessor here interprets
         * them.
         */
        private int state;
        private int deleted;
        private int version;
        /**
         * All three timestamps stay as the raw strings received, so any formatting or comparison
         * has to parse them first.
         */
        private String createTime;
        private String resetTime;
        private String updateTime;

        /**
         * Two package id fields coexist, each with its own accessor; neither is derived from the
         * other.
         */
        private int memberPackageId;
        private int memberPackageV2Id;



        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFaceTranslateTotal() {
          return faceTranslateTotal;
        }

        public void setFaceTranslateTotal(int faceTranslateTotal) {
          this.faceTranslateTotal = faceTranslateTotal;
        }

        public int getFaceTranslateUsed() {
          return faceTranslateUsed;
        }

        public void setFaceTranslateUsed(int faceTranslateUsed) {
          this.faceTranslateUsed = faceTranslateUsed;
        }


    /**
     * These accessors are members of DataBean even though they are indented like outer-class
     * methods; DataBean's closing brace comes only after the aiVoiceChat accessors.
     */
    public int getMemberPackageId() {
      return memberPackageId;
    }

    public void setMemberPackageId(int memberPackageId) {
      this.memberPackageId = memberPackageId;
    }

    public int getMemberPackageV2Id() {
      return memberPackageV2Id;
    }

    public void setMemberPackageV2Id(int memberPackageV2Id) {
      this.memberPackageV2Id = memberPackageV2Id;
    }

    public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getChatTotal() {
            return chatTotal;
        }

        public void setChatTotal(int chatTotal) {
            this.chatTotal = chatTotal;
        }

        public int getChatOnlineSearchTotal() {
            return chatOnlineSearchTotal;
        }

        public void setChatOnlineSearchTotal(int chatOnlineSearchTotal) {
            this.chatOnlineSearchTotal = chatOnlineSearchTotal;
        }

        public int getDrawTotal() {
            return drawTotal;
        }

        public void setDrawTotal(int drawTotal) {
            this.drawTotal = drawTotal;
        }

        public String getDrawPriceType() {
            return drawPriceType;
        }

        public void setDrawPriceType(String drawPriceType) {
            this.drawPriceType = drawPriceType;
        }

        public String getDrawLabel() {
            return drawLabel;
        }

        public void setDrawLabel(String drawLabel) {
            this.drawLabel = drawLabel;
        }

        public int getChatUsed() {
            return chatUsed;
        }

        public void setChatUsed(int chatUsed) {
            this.chatUsed = chatUsed;
        }

        public int getChatOnlineSearchUsed() {
            return chatOnlineSearchUsed;
        }

        public void setChatOnlineSearchUsed(int chatOnlineSearchUsed) {
            this.chatOnlineSearchUsed = chatOnlineSearchUsed;
        }

        public int getDrawUsed() {
            return drawUsed;
        }

        public void setDrawUsed(int drawUsed) {
            this.drawUsed = drawUsed;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getResetTime() {
            return resetTime;
        }

        public void setResetTime(String resetTime) {
            this.resetTime = resetTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

      public int getFaceTranslateStatus() {
        return faceTranslateStatus;
      }

      public void setFaceTranslateStatus(int faceTranslateStatus) {
        this.faceTranslateStatus = faceTranslateStatus;
      }

      public int getSyncTranslateStatus() {
        return syncTranslateStatus;
      }

      public void setSyncTranslateStatus(int syncTranslateStatus) {
        this.syncTranslateStatus = syncTranslateStatus;
      }

      public int getRealtimeAsrStatus() {
        return realtimeAsrStatus;
      }

      public void setRealtimeAsrStatus(int realtimeAsrStatus) {
        this.realtimeAsrStatus = realtimeAsrStatus;
      }

      public int getLocalAsrStatus() {
        return localAsrStatus;
      }

      public void setLocalAsrStatus(int localAsrStatus) {
        this.localAsrStatus = localAsrStatus;
      }

      public int getTtsStatus() {
        return ttsStatus;
      }

      public void setTtsStatus(int ttsStatus) {
        this.ttsStatus = ttsStatus;
      }

      public int getFaceTranslateTotalSeconds() {
        return faceTranslateTotalSeconds;
      }

      public void setFaceTranslateTotalSeconds(int faceTranslateTotalSeconds) {
        this.faceTranslateTotalSeconds = faceTranslateTotalSeconds;
      }

      public int getTranscribeTotalSeconds() {
        return transcribeTotalSeconds;
      }

      public void setTranscribeTotalSeconds(int transcribeTotalSeconds) {
        this.transcribeTotalSeconds = transcribeTotalSeconds;
      }

      public int getSyncTranslateTotalSeconds() {
        return syncTranslateTotalSeconds;
      }

      public void setSyncTranslateTotalSeconds(int syncTranslateTotalSeconds) {
        this.syncTranslateTotalSeconds = syncTranslateTotalSeconds;
      }

      public int getTtsTotalChars() {
        return ttsTotalChars;
      }

      public void setTtsTotalChars(int ttsTotalChars) {
        this.ttsTotalChars = ttsTotalChars;
      }

      public int getFaceTranslateUsedSeconds() {
        return faceTranslateUsedSeconds;
      }

      public void setFaceTranslateUsedSeconds(int faceTranslateUsedSeconds) {
        this.faceTranslateUsedSeconds = faceTranslateUsedSeconds;
      }

      public int getTranscribeUsedSeconds() {
        return transcribeUsedSeconds;
      }

      public void setTranscribeUsedSeconds(int transcribeUsedSeconds) {
        this.transcribeUsedSeconds = transcribeUsedSeconds;
      }

      public int getSyncTranslateUsedSeconds() {
        return syncTranslateUsedSeconds;
      }

      public void setSyncTranslateUsedSeconds(int syncTranslateUsedSeconds) {
        this.syncTranslateUsedSeconds = syncTranslateUsedSeconds;
      }

      public int getTtsUsedChars() {
        return ttsUsedChars;
      }

      public void setTtsUsedChars(int ttsUsedChars) {
        this.ttsUsedChars = ttsUsedChars;
      }

    /**
     * Also inside DataBean; these accessors serve the aiVoiceChat pair declared near the top.
     */
    public int getAiVoiceChatTotal() {
      return aiVoiceChatTotal;
    }

    public void setAiVoiceChatTotal(int aiVoiceChatTotal) {
      this.aiVoiceChatTotal = aiVoiceChatTotal;
    }

    public int getAiVoiceChatUsed() {
      return aiVoiceChatUsed;
    }

    public void setAiVoiceChatUsed(int aiVoiceChatUsed) {
      this.aiVoiceChatUsed = aiVoiceChatUsed;
    }
  }
}
