package unnamed;

/**
 * 积分场景的一个素材
 */
public class Material {
}
