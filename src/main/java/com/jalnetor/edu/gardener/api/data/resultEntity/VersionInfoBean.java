/*
 * Update-check result: description, current version, download URL, and a force-update flag that
 * defaults to false.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

public class VersionInfoBean {
    //版本描述
    public String versionDescription;
    //当前版本
    public String currentVersion;
    //是否强制更新
    public boolean forceUpdate =false;
    //下载地址
    public String downloadUrl;
}
