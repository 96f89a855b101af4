/*
 * Stand-in for the game's cloud backend (the table store behind BmobHelper): an in-process store of
 * named tables of rows (field name -> String or Integer), kept in a local JSON file. It offers
 * insert, update, get by id and a query with filter, order, skip and limit; every row gets a
 * 10-hex-digit objectId and createdAt as "yyyy-MM-dd HH:mm:ss". The file is the system
 * property "cloudstore.file" when set, else cloudstore.json in the app's local storage on Android
 * and in ~/.prefs elsewhere. Nothing reaches a network.
 */
package cloudstore;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.JsonWriter.OutputType;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public final class TableStore {
	private static final String FILE_PROPERTY = "cloudstore.file";
	private static final String FILE_NAME = "cloudstore.json";
	private static TableStore instance;

	private final File file;
	private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<String, List<Map<String, Object>>>();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final Random random = new Random();

	/** The store in the configured file; a changed "cloudstore.file" opens that file instead. */
	public static synchronized TableStore getDefault() {
		File f = defaultFile();
		if (instance == null || !instance.file.equals(f)) {
			instance = new TableStore(f);
		}
		return instance;
	}

	private static File defaultFile() {
		String path = System.getProperty(FILE_PROPERTY);
		if (path != null) {
			return new File(path);
		}
		if (Gdx.app != null && Gdx.app.getType() == ApplicationType.Android) {
			return Gdx.files.local(FILE_NAME).file();
		}
		return new File(System.getProperty("user.home"), ".prefs/" + FILE_NAME);
	}

	private TableStore(File file) {
		this.file = file;
		if (file.isFile()) {
			JsonValue root = new JsonReader().parse(new FileHandle(file));
			for (JsonValue table : root) {
				List<Map<String, Object>> rows = rows(table.name);
				for (JsonValue row : table) {
					Map<String, Object> r = new LinkedHashMap<String, Object>();
					for (JsonValue field : row) {
						if (field.isString()) {
							r.put(field.name, field.asString());
						} else if (field.isNumber()) {
							r.put(field.name, Integer.valueOf(field.asInt()));
						}
					}
					rows.add(r);
				}
			}
		}
	}

	/** Stores a copy of the row with a new objectId and createdAt; returns that copy. */
	public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
		List<Map<String, Object>> rows = rows(table);
		String id;
		do {
			id = String.format("%010x", random.nextLong() & 0xffffffffffL);
		} while (find(rows, id) != null);
		Map<String, Object> r = new LinkedHashMap<String, Object>(row);
		r.put("objectId", id);
		r.put("createdAt", dateFormat.format(new Date()));
		rows.add(r);
		save();
		return new LinkedHashMap<String, Object>(r);
	}

	/** Sets the given non-null fields of the row with this id; null when there is no such row. */
	public synchronized Map<String, Object> update(String table, String objectId, Map<String, Object> fields) {
		Map<String, Object> r = find(rows(table), objectId);
		if (r == null) {
			return null;
		}
		for (Map.Entry<String, Object> e : fields.entrySet()) {
			if (e.getValue() != null && !"objectId".equals(e.getKey()) && !"createdAt".equals(e.getKey())) {
				r.put(e.getKey(), e.getValue());
			}
		}
		save();
		return new LinkedHashMap<String, Object>(r);
	}

	public synchronized Map<String, Object> get(String table, String objectId) {
		Map<String, Object> r = find(rows(table), objectId);
		return r == null ? null : new LinkedHashMap<String, Object>(r);
	}

	/**
	 * Copies of the rows that pass the filter (all when null), sorted by order (insertion order when
	 * null, and among equals), from skip on, at most limit of them (all when limit is negative).
	 */
	public synchronized List<Map<String, Object>> query(String table, Predicate<Map<String, Object>> filter,
			Comparator<Map<String, Object>> order, int skip, int limit) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> r : rows(table)) {
			if (filter == null || filter.test(r)) {
				found.add(new LinkedHashMap<String, Object>(r));
			}
		}
		if (order != null) {
			found.sort(order);
		}
		int from = Math.min(Math.max(skip, 0), found.size());
		int to = limit < 0 ? found.size() : (int) Math.min(found.size(), (long) from + limit);
		return new ArrayList<Map<String, Object>>(found.subList(from, to));
	}

	private List<Map<String, Object>> rows(String table) {
		List<Map<String, Object>> rows = tables.get(table);
		if (rows == null) {
			rows = new ArrayList<Map<String, Object>>();
			tables.put(table, rows);
		}
		return rows;
	}

	private static Map<String, Object> find(List<Map<String, Object>> rows, String objectId) {
		for (Map<String, Object> r : rows) {
			if (r.get("objectId").equals(objectId)) {
				return r;
			}
		}
		return null;
	}

	private void save() {
		try {
			StringWriter out = new StringWriter();
			JsonWriter w = new JsonWriter(out);
			w.setOutputType(OutputType.json);
			w.object();
			for (Map.Entry<String, List<Map<String, Object>>> t : tables.entrySet()) {
				w.array(t.getKey());
				for (Map<String, Object> r : t.getValue()) {
					w.object();
					for (Map.Entry<String, Object> e : r.entrySet()) {
						w.set(e.getKey(), e.getValue());
					}
					w.pop();
				}
				w.pop();
			}
			w.pop();
			w.close();
			new FileHandle(file).writeString(out.toString(), false, "UTF-8");
		} catch (IOException e) {
			throw new RuntimeException("cannot write " + file, e);
		}
	}
}
