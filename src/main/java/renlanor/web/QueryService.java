package renlanor.web;

import java.util.Iterator;
import java.util.Map;

/**
 * Puts a logged statement's parameter values into its SQL.
 */
public class QueryService {

	/**
	 * Writes the query once for each parameter map, each '?' replaced by the value under its
	 * 1-based position key as a quoted SQL literal; a '?' with no value stays. A statement after
	 * the first starts on a new line led by padding.
	 */
	public StringBuffer bindParameter(StringBuffer sb, String query, Iterator params, String padding) {
		boolean first = true;
		while (params.hasNext()) {
			Map param = (Map) params.next();
			String statement = query;
			if (!first) {
				sb.append('\n').append(padding);
				statement = query.stripLeading();
			}
			first = false;
			int position = 0;
			for (char c : statement.toCharArray()) {
				Object value = c == '?' ? param.get(String.valueOf(++position)) : null;
				if (value == null) {
					sb.append(c);
				} else {
					sb.append('\'').append(value.toString().replace("'", "''")).append('\'');
				}
			}
		}
		return sb;
	}

	/**
	 * The padding followed by the white space that starts the query.
	 */
	public String getPadding(String query, String padding) {
		return padding + query.substring(0, query.length() - query.stripLeading().length());
	}
}
