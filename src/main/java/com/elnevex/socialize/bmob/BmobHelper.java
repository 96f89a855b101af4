package com.elnevex.socialize.bmob;

import cloudstore.TableStore;

import com.elnevex.socialize.SocializeEntity;
import com.elnevex.socialize.bmob.entity.ChatMessage;
import com.elnevex.socialize.bmob.entity.LevelData;
import com.elnevex.socialize.bmob.entity.SocializeUser;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

/**
 * The game's backend calls: players, level records and chat messages, one table each (named after
 * the entity class) in the cloud table store. Every call answers its callback with success, message
 * and data; a failure carries the error's message and code -1.
 */
public final class BmobHelper {
	/** How many of the newest messages between two players getLatelyMessages returns. */
	private static final int LATELY_LIMIT = 50;
	/** Players ranked by levels passed, then score, best first. */
	private static final Comparator<Map<String, Object>> RANK_ORDER = desc("passLevel").thenComparing(desc("score"));

	/** Stores a new player (levels and score start at 0); data is the player with its objectId. */
	public static void register(final SocializeUser user, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				if (user.getPassLevel() == null) {
					user.setPassLevel(0);
				}
				if (user.getScore() == null) {
					user.setScore(0);
				}
				return insert(user);
			}
		});
	}

	/** data is the player with this channel user id, or null when there is none. */
	public static void getBmobUserByChannalUserId(final String channalUserId, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				List<SocializeUser> users = query(SocializeUser.class, eq("channalUserId", channalUserId), null, 0, 1);
				return users.isEmpty() ? null : users.get(0);
			}
		});
	}

	public static void getBmobUser(final String objectId, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				return get(SocializeUser.class, objectId);
			}
		});
	}

	/** data is page (from 1) of the players in rank order, size players a page. */
	public static void getUserTopRank(final int page, final int size, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				return query(SocializeUser.class, null, RANK_ORDER, (page - 1) * size, size);
			}
		});
	}

	/**
	 * data is the rank (from 1) of the player with these levels passed and score: the number of
	 * stored players ranked at or above these values, the player included.
	 */
	public static void getUserRankPosition(final int passLevel, final int score, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				final Map<String, Object> me = new LinkedHashMap<String, Object>();
				me.put("passLevel", passLevel);
				me.put("score", score);
				Predicate<Map<String, Object>> atOrAbove = new Predicate<Map<String, Object>>() {
					public boolean test(Map<String, Object> row) {
						return RANK_ORDER.compare(row, me) <= 0;
					}
				};
				return TableStore.getDefault().query(table(SocializeUser.class), atOrAbove, null, 0, -1).size();
			}
		});
	}

	/** data is the limit best records of this level, best score first. */
	public static void getLevelDataTopRank(final int level, final int limit, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				return query(LevelData.class, eq("level", level), desc("score"), 0, limit);
			}
		});
	}

	/** data is the player's level records, by level. */
	public static void getUserAllLevelData(final String userId, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				return query(LevelData.class, eq("userId", userId), desc("level").reversed(), 0, -1);
			}
		});
	}

	public static void saveLevelData(final LevelData levelData, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				return insert(levelData);
			}
		});
	}

	public static void batchSaveLevelDatas(final List<SocializeEntity> levelDatas, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				for (SocializeEntity e : levelDatas) {
					insert(e);
				}
				return levelDatas;
			}
		});
	}

	/** Changes the fields that are set in the record with the given objectId. */
	public static void updateLevelData(final LevelData levelData, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				return update(levelData);
			}
		});
	}

	/** Stores the records, then changes the fields set in the player with the given objectId. */
	public static void saveLevelDatasAndUpdateUserInfo(final List<SocializeEntity> levelDatas, final SocializeUser user,
			ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				for (SocializeEntity e : levelDatas) {
					insert(e);
				}
				return update(user);
			}
		});
	}

	/** Changes the fields set in the record, then those set in the player, each by objectId. */
	public static void updateLevelDatasAndUpdateUserInfo(final LevelData levelData, final SocializeUser user,
			ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				update(levelData);
				return update(user);
			}
		});
	}

	/** Stores the message, unread (state 0) and of type text (0) unless set. */
	public static void saveChatMessage(final ChatMessage chatMessage, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				if (chatMessage.getState() == null) {
					chatMessage.setState(0);
				}
				if (chatMessage.getType() == null) {
					chatMessage.setType(0);
				}
				return insert(chatMessage);
			}
		});
	}

	/** data is every unread message to this player, oldest first. */
	public static void getAllUnreadMessages(final String receiverId, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				return query(ChatMessage.class, eq("receiver", receiverId).and(eq("state", 0)), desc("createdAt").reversed(), 0, -1);
			}
		});
	}

	/** Marks the message read (state 1). */
	public static void markMessageReaded(final String msgId, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				ChatMessage read = new ChatMessage();
				read.setObjectId(msgId);
				read.setState(1);
				return update(read);
			}
		});
	}

	/** data is the newest messages between the two players, either way, oldest first. */
	public static void getLatelyMessages(final String userId, final String otherId, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				Predicate<Map<String, Object>> between = eq("sender", userId).and(eq("receiver", otherId))
						.or(eq("sender", otherId).and(eq("receiver", userId)));
				List<ChatMessage> messages = query(ChatMessage.class, between, desc("createdAt").reversed(), 0, -1);
				return new ArrayList<ChatMessage>(messages.subList(Math.max(0, messages.size() - LATELY_LIMIT), messages.size()));
			}
		});
	}

	/** data is the unread messages the other player sent to userId, oldest first. */
	public static void getLatelyUnreadMessages(final String userId, final String otherId, ResultCallback callback) {
		answer(callback, new Callable<Object>() {
			public Object call() throws Exception {
				return query(ChatMessage.class, eq("sender", otherId).and(eq("receiver", userId)).and(eq("state", 0)),
						desc("createdAt").reversed(), 0, -1);
			}
		});
	}

	private static void answer(ResultCallback callback, Callable<Object> call) {
		OperationResult result = new OperationResult();
		try {
			result.data = call.call();
			result.success = true;
			result.message = "success";
		} catch (Exception e) {
			result.code = -1;
			result.message = e.getMessage();
		}
		callback.onResult(result);
	}

	private static String table(Class<?> type) {
		return type.getSimpleName();
	}

	private static <T extends SocializeEntity> T insert(T entity) throws Exception {
		Map<String, Object> row = TableStore.getDefault().insert(table(entity.getClass()), toRow(entity));
		entity.setObjectId((String) row.get("objectId"));
		entity.setCreatedAt((String) row.get("createdAt"));
		return entity;
	}

	/** The stored entity after the change; an unknown objectId is an error. */
	private static <T extends SocializeEntity> T update(T entity) throws Exception {
		Map<String, Object> row = TableStore.getDefault().update(table(entity.getClass()), entity.getObjectId(), toRow(entity));
		if (row == null) {
			throw new Exception("object not found: " + entity.getObjectId());
		}
		return (T) fromRow(row, entity.getClass());
	}

	private static <T> T get(Class<T> type, String objectId) throws Exception {
		Map<String, Object> row = TableStore.getDefault().get(table(type), objectId);
		if (row == null) {
			throw new Exception("object not found: " + objectId);
		}
		return fromRow(row, type);
	}

	private static <T> List<T> query(Class<T> type, Predicate<Map<String, Object>> filter,
			Comparator<Map<String, Object>> order, int skip, int limit) throws Exception {
		List<T> found = new ArrayList<T>();
		for (Map<String, Object> row : TableStore.getDefault().query(table(type), filter, order, skip, limit)) {
			found.add(fromRow(row, type));
		}
		return found;
	}

	private static Predicate<Map<String, Object>> eq(final String field, final Object value) {
		return new Predicate<Map<String, Object>>() {
			public boolean test(Map<String, Object> row) {
				return value != null && value.equals(row.get(field));
			}
		};
	}

	/** Descending by the field; a missing value sorts as the lowest. */
	private static Comparator<Map<String, Object>> desc(final String field) {
		return new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				Comparable x = (Comparable) a.get(field);
				Comparable y = (Comparable) b.get(field);
				if (x == null || y == null) {
					return x == y ? 0 : x == null ? 1 : -1;
				}
				return y.compareTo(x);
			}
		};
	}

	private static List<Field> fields(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
					f.setAccessible(true);
					fields.add(f);
				}
			}
		}
		return fields;
	}

	private static Map<String, Object> toRow(Object entity) throws Exception {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		for (Field f : fields(entity.getClass())) {
			if (f.get(entity) != null) {
				row.put(f.getName(), f.get(entity));
			}
		}
		return row;
	}

	private static <T> T fromRow(Map<String, Object> row, Class<T> type) throws Exception {
		T entity = type.getDeclaredConstructor().newInstance();
		for (Field f : fields(type)) {
			f.set(entity, row.get(f.getName()));
		}
		return entity;
	}
}
