package unnamed;

/**
 * 宿主应用与设备信息的提供者（即 SdkConfig2 模块）
 */
public interface IDebugModelProvider extends SdkConfig2 {
}
