package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/** Room DAO of the statistics queue (implemented by StatDao2). */
public interface StatDao {
    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    List<Stat> getAll();

    void deleteAll();

    int count();

    void deleteByKeys(List<String> sessionIds);

    void deleteByIds(List<String> ids);

    void deleteStale();
}
