package com.dalvebex.firewall;

import android.content.Context;

import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.PreferenceStore;

import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * iptables 防火墙：被禁止的 uid 列在 AllowedUidsWifi / AllowedUids3G（"uid|uid|"）里，
 * 每个 uid 在 Wi-Fi 链或 2G/3G 链里有一条按 owner 拒绝的规则。规则经 ConnectionChecker
 * 以 root 执行，用它装好的那份 iptables；本应用自己的 uid 从不拦截。
 */
public final class FirewallController {

	/** FirewallRules.loadApps 建好的应用列表；置 null 后下次按配置重建 */
	public static List<FirewallApp> appListCache;

	static final String CHAIN = "albetor";
	static final String CHAIN_WIFI = "albetor-wifi";
	static final String CHAIN_3G = "albetor-3g";
	static final String CHAIN_REJECT = "albetor-reject";

	private static final String[] MOBILE_INTERFACES = { "rmnet+", "rmnet_data+", "rmnet_sdio+", "pdp+", "ppp+",
			"uwbr+", "wimax+", "vsnet+", "ccmni+", "usb+" };
	private static final String[] WIFI_INTERFACES = { "wlan+", "tiwlan+", "eth+", "ra+" };

	/**
	 * 记下 context 并装好 iptables（ConnectionChecker.check）
	 */
	public static void init(Context context) {
		ConnectionChecker.check(context, false);
	}

	/**
	 * su 能在 timeoutMs 内执行命令即为已 root（结果由 ConnectionChecker 缓存）；timeoutMs &lt;= 0 不限时
	 */
	public static boolean checkRoot(Context context, long timeoutMs) {
		init(context);
		Boolean rooted = runWithTimeout(new Callable<Boolean>() {
			public Boolean call() {
				return ConnectionChecker.isRooted();
			}
		}, timeoutMs);
		return rooted != null && rooted;
	}

	/**
	 * 按配置同步规则：防火墙开启时按两个列表重建规则，关闭时清掉本应用的链
	 */
	public static boolean applyRules(Context context) {
		return applyRules(context, -1L);
	}

	public static boolean applyRules(Context context, long timeoutMs) {
		init(context);
		if (PreferenceStore.getBoolean2("IsOpenFirewall", context)) {
			return run(rulesScript(context, readUids(context, "AllowedUidsWifi"), readUids(context, "AllowedUids3G")),
					timeoutMs);
		}
		return run(purgeScript(), timeoutMs);
	}

	/**
	 * 本应用的链存在且 OUTPUT 跳到它
	 */
	public static boolean checkRules(Context context) {
		init(context);
		String ipt = ConnectionChecker.getIptablesPath();
		return run(ipt + " -L " + CHAIN + " -n >/dev/null 2>&1 || exit 1\n"
				+ ipt + " -C OUTPUT -j " + CHAIN + " >/dev/null 2>&1 || exit 1\n", -1L);
	}

	public static boolean enableFirewall(Context context) {
		init(context);
		return run(rulesScript(context, readUids(context, "AllowedUidsWifi"), readUids(context, "AllowedUids3G")), -1L);
	}

	public static boolean disableFirewall(Context context) {
		init(context);
		return run(purgeScript(), -1L);
	}

	/**
	 * 批量设置：block 为 true 时禁止所有联网应用使用 Wi-Fi，false 时全部放开；只写配置，由调用方 applyRules
	 */
	public static void setWifiBlocked(Context context, boolean block) {
		for (FirewallApp app : FirewallRules.loadApps(context)) {
			app.setWifiAllowed(block);
		}
		FirewallRules.save(context);
	}

	public static void set3gBlocked(Context context, boolean block) {
		for (FirewallApp app : FirewallRules.loadApps(context)) {
			app.setMobileAllowed(block);
		}
		FirewallRules.save(context);
	}

	/**
	 * 代理或 VPN 启动后重新同步；只在防火墙开启（开启时已确认 root）时执行
	 */
	public static void apply(Context context) {
		if (PreferenceStore.getBoolean2("IsOpenFirewall", context) && ConnectionChecker.isRooted()) {
			applyRules(context);
		}
	}

	/**
	 * 代理断开、nat 规则清除前调用：按配置重新同步防火墙
	 */
	public static void reset(Context context) {
		applyRules(context);
	}

	/**
	 * 建好四条链，OUTPUT 跳到主链，主链按网卡分到 Wi-Fi / 2G/3G 链，列表里的每个 uid 一条拒绝规则
	 */
	static String rulesScript(Context context, int[] wifiUids, int[] mobileUids) {
		String ipt = ConnectionChecker.getIptablesPath();
		int ownUid = context.getApplicationInfo().uid;
		StringBuilder script = new StringBuilder();
		for (String chain : new String[] { CHAIN, CHAIN_3G, CHAIN_WIFI, CHAIN_REJECT }) {
			script.append(ipt).append(" -L ").append(chain).append(" -n >/dev/null 2>&1 || ")
					.append(ipt).append(" -N ").append(chain).append(" || exit 1\n");
			script.append(ipt).append(" -F ").append(chain).append(" || exit 1\n");
		}
		script.append(ipt).append(" -C OUTPUT -j ").append(CHAIN).append(" >/dev/null 2>&1 || ")
				.append(ipt).append(" -I OUTPUT -j ").append(CHAIN).append(" || exit 1\n");
		script.append(ipt).append(" -A ").append(CHAIN_REJECT).append(" -j REJECT || exit 1\n");
		script.append(ipt).append(" -A ").append(CHAIN).append(" -m owner --uid-owner ").append(ownUid)
				.append(" -j RETURN || exit 1\n");
		for (String itf : MOBILE_INTERFACES) {
			script.append(ipt).append(" -A ").append(CHAIN).append(" -o ").append(itf).append(" -j ")
					.append(CHAIN_3G).append(" || exit 1\n");
		}
		for (String itf : WIFI_INTERFACES) {
			script.append(ipt).append(" -A ").append(CHAIN).append(" -o ").append(itf).append(" -j ")
					.append(CHAIN_WIFI).append(" || exit 1\n");
		}
		appendRejects(script, ipt, CHAIN_3G, mobileUids, ownUid);
		appendRejects(script, ipt, CHAIN_WIFI, wifiUids, ownUid);
		return script.toString();
	}

	private static void appendRejects(StringBuilder script, String ipt, String chain, int[] uids, int ownUid) {
		for (int uid : uids) {
			if (uid != ownUid) {
				script.append(ipt).append(" -A ").append(chain).append(" -m owner --uid-owner ").append(uid)
						.append(" -j ").append(CHAIN_REJECT).append(" || exit 1\n");
			}
		}
	}

	/**
	 * 去掉 OUTPUT 的跳转并清空四条链；链不存在时无事可做
	 */
	static String purgeScript() {
		String ipt = ConnectionChecker.getIptablesPath();
		StringBuilder script = new StringBuilder();
		script.append(ipt).append(" -L ").append(CHAIN).append(" -n >/dev/null 2>&1 || exit 0\n");
		script.append(ipt).append(" -D OUTPUT -j ").append(CHAIN).append(" >/dev/null 2>&1\n");
		for (String chain : new String[] { CHAIN, CHAIN_3G, CHAIN_WIFI, CHAIN_REJECT }) {
			script.append(ipt).append(" -F ").append(chain).append(" || exit 1\n");
		}
		return script.toString();
	}

	/** "uid|uid|" 配置转为 uid 数组 */
	static int[] readUids(Context context, String key) {
		StringTokenizer st = new StringTokenizer(PreferenceStore.getStringOrDefault(key, context, ""), "|");
		int[] uids = new int[st.countTokens()];
		for (int i = 0; i < uids.length; i++) {
			uids[i] = Integer.parseInt(st.nextToken());
		}
		return uids;
	}

	/** 以 root 执行脚本，退出码 0 为成功 */
	static boolean run(final String script, long timeoutMs) {
		Integer exit = runWithTimeout(new Callable<Integer>() {
			public Integer call() {
				return ConnectionChecker.runCommand(script);
			}
		}, timeoutMs);
		return exit != null && exit == 0;
	}

	/** 在另一线程执行，超时返回 null；timeoutMs &lt;= 0 一直等 */
	private static <T> T runWithTimeout(Callable<T> callable, long timeoutMs) {
		FutureTask<T> task = new FutureTask<T>(callable);
		new Thread(task, "FirewallRoot").start();
		try {
			return timeoutMs > 0 ? task.get(timeoutMs, TimeUnit.MILLISECONDS) : task.get();
		} catch (Exception e) {
			return null;
		}
	}
}
