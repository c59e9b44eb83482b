/*
 * Helpers that save request bodies as timestamped JSON files under a fixed directory and read JSON
 * files back as maps. The URL-filtered overload checks the request URI against substrings and
 * hands off to the synchronized writer, which names the file after the URI with slashes replaced.
 * Read failures print a stack trace and return null.
 */
package velmetec.spring.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ObjectUtils;

public class RenlanorUtils {
	
	private static final String DIRECTORY =   
			"C:\\Temp\\";

	public static <T> T[] arrayMerge(T[] t1, T[] t2) {
		return ArrayUtils.addAll(t1, t2);
	}

	public static synchronized void requstedBodyGenerateByJackson(ObjectMapper objectMapper, HttpServletRequest req, Object requestedBody) {
		if (ObjectUtils.isNotEmpty(req) && requestedBody instanceof Map<?,?>) {
			// Convert object to JSON string and save into a file directly
			try {
				// Example: URI /api/user becomes C:\Temp\_api_user_yyyyMMdd_HH_mm_ss.json with the
				// current time filled in, so two writes to one URI within the same second land in
				// one file.
				objectMapper.writeValue(Paths.get(DIRECTORY + uriMassage(req.getRequestURI()) + "_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date()) + ".json").toFile(),
						requestedBody);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 取得RequestedBody并生成JSON文件，只有匹配URL，才会生成
	 * @param objectMapper
	 * @param req
	 * @param requestedBody
	 * @param containsUrls
	 */
	public static void requstedBodyGenerateByJackson(ObjectMapper objectMapper, HttpServletRequest req, Object requestedBody, String[] containsUrls) {
		if (ObjectUtils.isNotEmpty(req)) {
			// Stops at the first substring found in the URI, so a body is written at most once; a
			// null containsUrls array throws.
			for (String url : containsUrls) {
				if (req.getRequestURI().contains(url)) {
					requstedBodyGenerateByJackson(objectMapper,req,requestedBody);
					return;
				}
			}
		}
	}
		
	public static String uriMassage(String uri) {
		return uri.replaceAll("/", "_");
	}
	
	/**
	 * 读取指定路径的栽入JSON文件为MAP
	 * @param objectMapper
	 * @param filepath
	 */
	public static Map readJson(ObjectMapper objectMapper,String filepath){
		try {
			return objectMapper.readValue(Paths.get(DIRECTORY + filepath).toFile(), Map.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 读取CLASSPATH文件为MAP
	 * @param objectMapper
	 * @param filepath
	 */
	public static Map readJsonOnClasspath(ObjectMapper objectMapper,String filepath){
		try {
			// Resolves the resource through the class loader; FileUtils.toFile returns null for
			// URLs that are not file URLs, such as entries inside a jar.
			File file = FileUtils.toFile(RenlanorUtils.class.getClassLoader().getResource(filepath));
			return objectMapper.readValue(file, Map.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
