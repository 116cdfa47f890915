package unnamed;

import java.util.List;

/**
 * The package lists of the remote config: the candidates to select from, those to report in a request,
 * and those whose hosts are valid (each kept only where the package is installed).
 */
public class ConfigLists {
    public List<String> selectList;
    public List<String> requestList;
    public List<String> hostList;
}
