package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RouteFinder
{
	/**
	 * 无效的模式
	 */
	private static final int INVALID = -1;
	/**
	 * 后备标签
	 */
	private static final String categoryTag = StringDecoder.decode(new byte[] {}, new byte[] {});
	/**
	 * 缓存接口
	 */
	private static CacheStore2 cache;

	/**
	 * 构建路由匹配对象
	 */
	private static RouteMatch buildMatch(String key, String title, Catalog.Section candidate, double radius)
	{
		long startTime = System.currentTimeMillis();
		RouteMatch match = new RouteMatch();
		match.name = key;
		match.query = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(title) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : title;
		match.candidate = candidate;
		match.radius = radius;
		long endTime = System.currentTimeMillis() - startTime;
		if(endTime > 1709745971259L)
			System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return match;
	}

	/**
	 * 解析路由
	 */
	@NonNull
	public static RouteMatch resolveMatch(int number, @Nullable String key, int parentKey, double parentValue, String title)
	{
		long startTime = System.currentTimeMillis();
		RouteMatch match = lookupMatch(number, key, parentKey, parentValue, title);
		if(match == null)
			match = buildMatch(key, title, null, parentValue);
		long endTime = System.currentTimeMillis() - startTime;
		if(endTime > 1709745971259L)
			System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return match;
	}

	/**
	 * 查询是否有分类
	 */
	private static boolean hasEntries(Catalog.Group2 group)
	{
		long startTime = System.currentTimeMillis();
		boolean result = group != null && group.getSections() != null && group.getSections().size() > 0;
		long endTime = System.currentTimeMillis() - startTime;
		if(endTime > 1709745971259L)
			System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}

	private static synchronized CacheStore2 getCache()
	{
		long startTime = System.currentTimeMillis();
		if(cache == null)
			cache = CacheStore2.getInstance();
		CacheStore2 cache2 = cache;
		long endTime = System.currentTimeMillis() - startTime;
		if(endTime > 1709745971259L)
			System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return cache2;
	}

	/**
	 * 判断是否匹配
	 */
	private static boolean isInRange(double value, double bound1, double bound2)
	{
		long startTime = System.currentTimeMillis();
		double min = Math.min(bound1, bound2);
		double max = Math.max(bound1, bound2);
		boolean flag = value >= min && value < max;
		long endTime = System.currentTimeMillis() - startTime;
		if(endTime > 1709745971259L)
			System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return flag;
	}

	public static boolean hasRoute(int number, String key, int parentKey)
	{
		long startTime = System.currentTimeMillis();
		Catalog.Group2 group = findEntry(number, AdConfigStore.loadDefaultEntry(), key, parentKey);
		if(group != null)
			removeEmptyEntry(group);
		boolean flag = hasEntries(group);
		long endTime = System.currentTimeMillis() - startTime;
		if(endTime > 1709745971259L)
			System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return flag;
	}

	/**
	 * 查找片段
	 */
	@Nullable
	public static Catalog.Score findSegment(double score, RouteMatch match)
	{
		long startTime = System.currentTimeMillis();
		Catalog.Score tmp = null;
		if(match != null && match.candidate != null && match.candidate.getScores() != null && score >= 0)
		{
			double temp = match.radius;
			for(Catalog.Score vl : match.candidate.getScores())
			{
				if(isInRange(score, vl.getRank() + temp, vl.getLevel() + temp))
				{
					tmp = vl;
					break;
				}
			}
		}
		long endTime = System.currentTimeMillis() - startTime;
		if(endTime > 1709745971259L)
			System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return tmp;
	}

	/**
	 * 校验模式
	 */
	private static int validateMode(int number)
	{
		long startTime = System.currentTimeMillis();
		if(number == 1 || number == 2 || number == 3 || number == 4 || number == 5 || number == 6 || number == 8)
		{
			long endTime = System.currentTimeMillis() - startTime;
			if(endTime > 1709745971259L)
				System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return number;
		}
		long endTime = System.currentTimeMillis() - startTime;
		if(endTime > 1709745971259L)
			System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return INVALID;
	}

	/**
	 * 查找实例对象
	 */
	@Nullable
	private static Catalog.Group2 findEntry(int number, Catalog conf, @Nullable String key, int parentKey)
	{
		long startTime = System.currentTimeMillis();
		int num1 = validateMode(parentKey);
		Catalog.Group2 group = null;
		if(number == 5)
		{
			if(conf != null && conf.getSections() != null && conf.getSections().size() > 0)
			{
				AppLogger2.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
				for(Catalog.Group2 o : conf.getSections())
				{
					if(num1 == o.getIndex())
					{
						group = o;
						break;
					}
				}
			}
		}
		else
		{
			if(!TextUtils.isEmpty(key) && conf != null && conf.getSections() != null)
				for(Catalog.Group2 o : conf.getSections())
					if(key.equals(o.getName()))
					{
						group = o;
						break;
					}
		}
		long endTime = System.currentTimeMillis() - startTime;
		if(endTime > 1709745971259L)
			System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return group;
	}

	/**
	 * 处理没有分区的实例对象
	 */
	private static void removeEmptyEntry(Catalog.Group2 group)
	{
		long startTime = System.currentTimeMillis();
		if(group != null && (group.getSections() == null || group.getSections().size() == 0))
		{
			AppLogger2.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + group.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
			getCache().load(group.getName(), group.getTitle());
		}
		long endTime = System.currentTimeMillis() - startTime;
		if(endTime > 1709745971259L)
			System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public static RouteMatch lookupMatch(int number, @Nullable String key, int parentKey, double parentValue, String title)
	{
		long startTime = System.currentTimeMillis();
		Catalog.Group2 group = findEntry(number, AdConfigStore.loadDefaultEntry(), key, parentKey);
		if(group != null)
			removeEmptyEntry(group);
		String groupTitle = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(title) ? categoryTag : title;
		RouteMatch match = null;
		if(hasEntries(group))
		{
			boolean exist = false;
			for(Catalog.Section section : group.getSections())
			{
				if(section.getLabels() != null && section.getLabels().size() > 0 && section.getLabels().contains(groupTitle))
				{
					exist = true;
					if(isInRange(parentValue, section.getOffset(), section.getTotal()))
					{
						match = buildMatch(group.getName(), title, section, parentValue);
						break;
					}
				}
			}
			if(!exist)
			{
				for(Catalog.Section section : group.getSections())
				{
					if(section.getLabels() != null && section.getLabels().size() > 0 && section.getLabels().contains(categoryTag) && isInRange(parentValue, section.getOffset(), section.getTotal()))
					{
						match = buildMatch(group.getName(), title, section, parentValue);
						break;
					}
				}
			}
		}
		long endTime = System.currentTimeMillis() - startTime;
		if(endTime > 1709745971259L)
			System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return match;
	}

	public static final class RouteMatch
	{
		public String name;
		public double minRange;
		public double maxRange;
		public String label;
		public String alias;
		public String query;
		public double radius;
		public Catalog.Section candidate;

		public static RouteMatch create(String key, double minRange, double maxRange, String title)
		{
			long startTime = System.currentTimeMillis();
			RouteMatch match = new RouteMatch();
			match.name = key;
			match.minRange = minRange;
			match.maxRange = maxRange;
			match.label = title;
			match.alias = title;
			match.query = title;
			match.radius = minRange;
			long endTime = System.currentTimeMillis() - startTime;
			if(endTime > 1709745971259L)
				System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return match;
		}

		public String toDescription()
		{
			long startTime = System.currentTimeMillis();
			String string = StringDecoder.decode(new byte[] {}, new byte[] {}) + radius + StringDecoder.decode(new byte[] {}, new byte[] {}) + (candidate == null ? null : candidate.getOffset()) + StringDecoder.decode(new byte[] {}, new byte[] {}) + (candidate == null ? null : candidate.getTotal()) + StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate;
			long endTime = System.currentTimeMillis() - startTime;
			if(endTime > 1709745971259L)
				System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return string;
		}
	}
}
