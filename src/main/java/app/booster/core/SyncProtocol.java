package app.booster.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 数据编码与解析的公共类
 *
 */
public class SyncProtocol {
    public static String encodeCacheRecords() {
        List<RecordBuffer.Record> records = RecordBuffer.getInstance().drainBatch();
        if (records != null && records.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (RecordBuffer.Record r : records) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(""), r.start);
                    json.put(StringDecoder.decode(""), r.end);
                    jsonArray.put(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return jsonArray.toString();
        }
        return null;
    }

    public static String encodePair(String pkg, long size) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), pkg);
            json.put(StringDecoder.decode(""), size);
        } catch (JSONException e) {
        }
        return json.toString();
    }

    public static String encodeChangeSets(final List<ExclusionStore.Record> bgRecords, final List<ExclusionStore.Record> fgRecords) {
        if (bgRecords.size() == 0 && fgRecords.size() == 0) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        if (fgRecords.size() > 0) {
            String field1 = Quoter.quote(StringDecoder.decode(""), StringDecoder.decode(""));
            String field2 = Quoter.quote(StringDecoder.decode(""), StringDecoder.decode(""));
            JSONObject jsonObject = new JSONObject();
            String key = StringDecoder.decode("") + field1 + StringDecoder.decode("") + field2;
            JSONArray keyArray = new JSONArray();
            try {
                for (ExclusionStore.Record record : fgRecords) {
                    String cat = Quoter.quote(record.category, StringDecoder.decode(""));
                    if (record.category != null && record.action != null) {
                        String action = Quoter.quote(record.action, StringDecoder.decode(""));
                        keyArray.put(StringDecoder.decode("") + cat + StringDecoder.decode("") + action);
                    } else if (record.category != null) {
                        keyArray.put(StringDecoder.decode("") + cat);
                    }
                }
                jsonObject.put(key, keyArray);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
            }
        }
        Map<String, List<String>> catMapList = new HashMap<>();  //记录每个组合 key 对应的参数列表
        for (ExclusionStore.Record record : bgRecords) {
            if (record.category == null) {
                continue;
            }
            String cat = Quoter.quote(record.category, StringDecoder.decode(""));
            String catKey = StringDecoder.decode("") + cat;
            List<String> sets = catMapList.get(catKey);
            if (sets == null) {
                sets = new ArrayList<>();
            }
            String action = null;
            String label = null;
            if (record.label != null && record.action != null) {
                action = Quoter.quote(record.action, StringDecoder.decode(""));
                label = Quoter.quote(record.label, StringDecoder.decode(""));
                sets.add(StringDecoder.decode("") + action + StringDecoder.decode("") + label);
            } else if (record.action != null) {
                action = Quoter.quote(record.action, StringDecoder.decode(""));
                sets.add(StringDecoder.decode("") + action);
            }
            if (DebugConfig.debugEnabled) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + record.category + StringDecoder.decode("") + record.action + StringDecoder.decode("") + record.label + StringDecoder.decode("") + catKey + StringDecoder.decode("") + action + StringDecoder.decode("") + label);
            }
            catMapList.put(catKey, sets);
        }
        for (Map.Entry<String, List<String>> entry : catMapList.entrySet()) {
            String key = entry.getKey();
            JSONObject keyJson = new JSONObject();
            JSONArray valueArray = new JSONArray();
            for (String value : entry.getValue()) {
                valueArray.put(value);
            }
            try {
                keyJson.put(key, valueArray);
                jsonArray.put(keyJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString().replace(StringDecoder.decode(""), "");
    }


    public static List<PackageRecord> loadItems(String src, String region) {
        String dataStr = unwrapPayload(src);
        if (DebugConfig.debugEnabled) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + dataStr);
        }
        return parseItems(dataStr, region);
    }

    private static List<PackageRecord> parseItems(final String src, final String region) {
        List<PackageRecord> infoList;
        if (src == null) {
            return null;
        }

        try {
            infoList = new ArrayList<>();
            JSONArray ja = new JSONArray(src);
            int length = ja.length();
            for (int i = 0; i < length; i++) {
                JSONObject jo = ja.getJSONObject(i);
                PackageRecord productInfo = new PackageRecord();
                productInfo.id = jo.optString(StringDecoder.decode(""));
                productInfo.status = jo.optInt(StringDecoder.decode(""));

                //状态为 1 时只解析 id，不解析其他字段
                if (productInfo.status == 1) {
                    infoList.add(productInfo);
                } else {
                    productInfo.title = jo.optString(StringDecoder.decode(""));
                    productInfo.size = jo.optLong(StringDecoder.decode(""));
                    productInfo.link = jo.optString(StringDecoder.decode(""));
                    productInfo.languageId = LanguageUtil.getLanguageIdOf(region);
                    productInfo.updateTime = jo.optLong(StringDecoder.decode(""));
                    productInfo.description = jo.optString(StringDecoder.decode(""));
                    productInfo.type = jo.optInt(StringDecoder.decode(""));
                    productInfo.count = jo.optInt(StringDecoder.decode(""), 1);
                    productInfo.category = jo.optString(StringDecoder.decode(""));
                    productInfo.extra = jo.optString(StringDecoder.decode(""));
                    productInfo.rank = jo.optInt(StringDecoder.decode(""));

                    JSONArray jss = jo.optJSONArray(StringDecoder.decode(""));
                    if (!(jss == null || jss.length() <= 0)) {
                        for (int n = 0; n < jss.length(); n++) {
                            JSONObject js = jss.getJSONObject(n);
                            String value = js.optString(StringDecoder.decode(""));
                            String name = js.optString(StringDecoder.decode(""));
                            PackageRecord.Detail products = productInfo.newDetail();
                            products.name = name;
                            products.value = value;
                            productInfo.details.add(products);
                        }
                    }
                    infoList.add(productInfo);
                }
            }
        } catch (Exception e) {
            return null;
        }

        if (DebugConfig.debugEnabled) {
            int i = 1;
            for (PackageRecord item : infoList) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode("") + item.toString());
                i++;
            }
        }
        return infoList;
    }

    private static String unwrapPayload(String responseJson){
            return null;
    }
}
