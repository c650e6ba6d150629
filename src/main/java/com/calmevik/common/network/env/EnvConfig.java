/*
 * Mutable holder for one environment's name and three server addresses: a general API base, an AI
 * chat base and a WebSocket address. EnvStore saves and rebuilds it, and the request interceptor
 * picks the API or AI address from it; setters change only this object until it is passed to
 * EnvStore.save.
 */
package com.calmevik.common.network.env;

/*
* 环境配置：base、AI、socket地址
*
* */
public class EnvConfig {
    private String envName;
    private String baseUrl;
    private String aiUrl;
    private String socketUrl;

    public EnvConfig(String envName, String baseUrl, String aiUrl,String socketUrl) {
        this.envName = envName;
        this.baseUrl = baseUrl;
        this.aiUrl = aiUrl;
        this.socketUrl = socketUrl;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getAiUrl() {
        return aiUrl;
    }

    public void setAiUrl(String aiUrl) {
        this.aiUrl = aiUrl;
    }

    public String getSocketUrl() {
        return socketUrl;
    }

    public void setSocketUrl(String socketUrl) {
        this.socketUrl = socketUrl;
    }
}
