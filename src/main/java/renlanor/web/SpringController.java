/*
 * Accepts a request-body map at any path matching the renlanor/jpa pattern that ends in
 * bindParameterToQuery.do. It URL-decodes the query as UTF-8 and splits the comma-separated
 * parameter text into a map keyed by position. QueryService then computes a padding and binds the
 * values into the query, and the built string is returned as the response body.
 */
package renlanor.web;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("**/renlanor/jpa/**/")
public class SpringController { 

	QueryService queryLogService = new QueryService();
	@RequestMapping(value = "bindParameterToQuery.do")
	public @ResponseBody Object bindParameterToQuery(@RequestBody Map param) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();

		String query = URLDecoder.decode((String) param.get("query"),"UTF-8");
    	String parameters = (String) param.get("parameters");
		// All whitespace is stripped before splitting, so "a, b" becomes "a,b" and yields the
		// values "a" and "b" with no leading spaces.
		parameters= parameters.replaceAll("\\s+", "");
		// ':params' 값 리스트
		Iterator<String> itArgs = Arrays.asList(parameters.split(",")).iterator();

		List result = new ArrayList<Map>();
		Map argMap = new HashMap<String, Object>();
		int i = 1;
		while (itArgs.hasNext()) {
			String arg = itArgs.next();
			// Keys are decimal strings counted from 1, so "a,b" gives {"1":"a","2":"b"}; the list
			// then holds this single map for bindParameter to iterate.
			argMap.put("" + (i++), arg);
		}
		result.add(argMap);

		String padding = queryLogService.getPadding(query, "");
        sb = queryLogService.bindParameter(sb, query, result.iterator(), padding);

		return sb.toString();
	}
}
