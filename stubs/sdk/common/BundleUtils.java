/* Stands in for AdColony's bundle helpers. */
package common;

import adcolony.AdColonyBundle;
import adcolony.AdColonyLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONObject;

public class BundleUtils {
    public static void putString(AdColonyBundle bundle, String key, String value) {
        bundle.values.put(key, value);
    }

    public static void save(AdColonyBundle bundle, String path) {
        new File(path).getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(path)) {
            writer.write(new JSONObject(bundle.values).toString());
        } catch (IOException e) {
            AdColonyLog.log(0, 0, "Cannot save " + path, true);
        }
    }
}
