package app.booster.core;

import com.google.gson.annotations.SerializedName;

public class IpInfo {
    @SerializedName("country")
    private String country;

    @SerializedName("city")
    private String city;

    @SerializedName("county")
    private String county;

    @SerializedName("province")
    private String province;

    @SerializedName("isp")
    private String isp;

    @SerializedName("area")
    private String area;

    @SerializedName("ip")
    private String ip;

    //是否是中国
    @SerializedName("isChina")
    private boolean chinese;

    //区域
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
    //国家
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
    //城市
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
    //地区
    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }
    //省份
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
    //ip
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp){
        this.isp = isp;
    }

    public void setChina(boolean china) {
        this.chinese = china;
    }

    public boolean isChina() {
        return chinese;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + country + '\'' +
                StringDecoder.decode("") + province + '\'' +
                StringDecoder.decode("") + city + '\'' +
                StringDecoder.decode("") + county + '\'' +
                StringDecoder.decode("") + isp + '\'' +
                StringDecoder.decode("") + area + '\'' +
                StringDecoder.decode("") + ip + '\'' +
                StringDecoder.decode("") + chinese +
                '}';
    }

}
