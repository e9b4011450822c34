/*
 * Stand-in for the native tunnel library libwsld (System.loadLibrary("wsld") in HttpHandler), which
 * is not available: the native methods of HttpHandler, TunPacketHandler, UdpHookHandler and Util that the app calls.
 * handleHTTP listens on a free loopback port (getBindPort) and accepts and closes connections until
 * stopServer; handleTun and handleUDP wait until stopServer; the settings, compression type, blocked
 * uids and bypass flag are kept as given. No traffic is compressed or relayed, and decrypt returns its
 * argument unchanged (no decoder). The tests read back the blocked uids and settings kept (TunnelProbe).
 * Built by the Maven build with the machine's gcc into target/native/libwsld.so.
 */
#include <errno.h>
#include <jni.h>
#include <netinet/in.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

/* one entry per running (or stopped) handler object: stopServer acts on the object it is called on */
struct server {
	jobject owner;
	int stopped;
	int fd;
	struct server *next;
};

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t changed = PTHREAD_COND_INITIALIZER;
static struct server *servers;
static int bindPort;

static jbyteArray settings[8];
static jint compressionType;
static jintArray blockedUids;
static jboolean bypassRemoteProxy;

/* called with lock held */
static struct server *find(JNIEnv *env, jobject owner)
{
	struct server *s;
	for (s = servers; s; s = s->next)
		if ((*env)->IsSameObject(env, s->owner, owner))
			return s;
	s = calloc(1, sizeof *s);
	s->owner = (*env)->NewGlobalRef(env, owner);
	s->fd = -1;
	s->next = servers;
	servers = s;
	return s;
}

/* called with lock held */
static void drop(JNIEnv *env, struct server *s)
{
	struct server **p;
	for (p = &servers; *p; p = &(*p)->next)
		if (*p == s) {
			*p = s->next;
			break;
		}
	(*env)->DeleteGlobalRef(env, s->owner);
	free(s);
}

static void stop(JNIEnv *env, jobject self)
{
	struct server *s;
	pthread_mutex_lock(&lock);
	s = find(env, self);
	s->stopped = 1;
	if (s->fd >= 0)
		shutdown(s->fd, SHUT_RDWR);
	pthread_cond_broadcast(&changed);
	pthread_mutex_unlock(&lock);
}

static void waitForStop(JNIEnv *env, jobject self)
{
	struct server *s;
	pthread_mutex_lock(&lock);
	s = find(env, self);
	while (!s->stopped)
		pthread_cond_wait(&changed, &lock);
	drop(env, s);
	pthread_mutex_unlock(&lock);
}

static jobject keep(JNIEnv *env, jobject old, jobject value)
{
	if (old)
		(*env)->DeleteGlobalRef(env, old);
	return value ? (*env)->NewGlobalRef(env, value) : NULL;
}

/* ---- HttpHandler ---- */

JNIEXPORT void JNICALL Java_com_albetor_android_matoid_service_mtunnel_HttpHandler_handleHTTP(JNIEnv *env, jobject self)
{
	struct sockaddr_in addr;
	socklen_t len = sizeof addr;
	struct server *s;
	int fd, client;

	fd = socket(AF_INET, SOCK_STREAM, 0);
	memset(&addr, 0, sizeof addr);
	addr.sin_family = AF_INET;
	addr.sin_addr.s_addr = htonl(INADDR_LOOPBACK);
	if (fd < 0 || bind(fd, (struct sockaddr *) &addr, sizeof addr) < 0 || listen(fd, 16) < 0
			|| getsockname(fd, (struct sockaddr *) &addr, &len) < 0) {
		if (fd >= 0)
			close(fd);
		return;
	}
	pthread_mutex_lock(&lock);
	s = find(env, self);
	if (s->stopped) {
		drop(env, s);
		pthread_mutex_unlock(&lock);
		close(fd);
		return;
	}
	s->fd = fd;
	bindPort = ntohs(addr.sin_port);
	pthread_mutex_unlock(&lock);

	/* stopServer shuts the socket down, which ends accept */
	while ((client = accept(fd, NULL, NULL)) >= 0 || errno == EINTR)
		if (client >= 0)
			close(client);

	pthread_mutex_lock(&lock);
	if (bindPort == ntohs(addr.sin_port))
		bindPort = 0;
	drop(env, s);
	pthread_mutex_unlock(&lock);
	close(fd);
}

JNIEXPORT void JNICALL Java_com_albetor_android_matoid_service_mtunnel_HttpHandler_stopServer(JNIEnv *env, jobject self)
{
	stop(env, self);
}

JNIEXPORT jint JNICALL Java_com_albetor_android_matoid_service_mtunnel_HttpHandler_getBindPort(JNIEnv *env, jclass cls)
{
	jint port;
	pthread_mutex_lock(&lock);
	port = bindPort;
	pthread_mutex_unlock(&lock);
	return port;
}

JNIEXPORT void JNICALL Java_com_albetor_android_matoid_service_mtunnel_HttpHandler_resetBlockedUids(JNIEnv *env, jclass cls, jintArray uids)
{
	pthread_mutex_lock(&lock);
	blockedUids = keep(env, blockedUids, uids);
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_albetor_android_matoid_service_mtunnel_HttpHandler_setCompressionType(JNIEnv *env, jclass cls, jint type)
{
	pthread_mutex_lock(&lock);
	compressionType = type;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_albetor_android_matoid_service_mtunnel_HttpHandler_setBypassRemoteProxy(JNIEnv *env, jclass cls, jboolean bypass)
{
	pthread_mutex_lock(&lock);
	bypassRemoteProxy = bypass;
	pthread_mutex_unlock(&lock);
}

/* one settings message per network class; soRcvBuf is that class's code (0..5) */
JNIEXPORT void JNICALL Java_com_albetor_android_matoid_service_mtunnel_HttpHandler_setSettings(JNIEnv *env, jobject self, jbyteArray msg, jint soRcvBuf)
{
	if (soRcvBuf < 0 || soRcvBuf >= 8)
		return;
	pthread_mutex_lock(&lock);
	settings[soRcvBuf] = keep(env, settings[soRcvBuf], msg);
	pthread_mutex_unlock(&lock);
}

/* no tunnel connections are held, so there is nothing to reset */
JNIEXPORT void JNICALL Java_com_albetor_android_matoid_service_mtunnel_HttpHandler_resetTunnel(JNIEnv *env, jobject self)
{
}

/* ---- TunPacketHandler ---- */

JNIEXPORT void JNICALL Java_com_albetor_android_matoid_service_vpn_TunPacketHandler_handleTun(JNIEnv *env, jobject self, jint fdTun, jint port)
{
	waitForStop(env, self);
}

JNIEXPORT void JNICALL Java_com_albetor_android_matoid_service_vpn_TunPacketHandler_stopServer(JNIEnv *env, jobject self)
{
	stop(env, self);
}

/* ---- UdpHookHandler ---- */

JNIEXPORT void JNICALL Java_com_albetor_android_matoid_service_vpn_UdpHookHandler_handleUDP(JNIEnv *env, jobject self, jint fd)
{
	waitForStop(env, self);
}

JNIEXPORT void JNICALL Java_com_albetor_android_matoid_service_vpn_UdpHookHandler_stopServer(JNIEnv *env, jobject self)
{
	stop(env, self);
}

/* ---- Util ---- */

/* the rule strings stay as they are: nothing is decoded */
JNIEXPORT jstring JNICALL Java_com_albetor_android_matoid_service_vpn_Util_decrypt(JNIEnv *env, jclass cls, jstring text)
{
	return text;
}

/* ---- read-back for the tests (class TunnelProbe in the tests' mtunnel package): what was kept ---- */

JNIEXPORT jintArray JNICALL Java_com_albetor_android_matoid_service_mtunnel_TunnelProbe_blockedUids(JNIEnv *env, jclass cls)
{
	jintArray uids;
	pthread_mutex_lock(&lock);
	uids = blockedUids ? (*env)->NewLocalRef(env, blockedUids) : NULL;
	pthread_mutex_unlock(&lock);
	return uids;
}

JNIEXPORT jbyteArray JNICALL Java_com_albetor_android_matoid_service_mtunnel_TunnelProbe_settings(JNIEnv *env, jclass cls, jint soRcvBuf)
{
	jbyteArray msg = NULL;
	pthread_mutex_lock(&lock);
	if (soRcvBuf >= 0 && soRcvBuf < 8 && settings[soRcvBuf])
		msg = (*env)->NewLocalRef(env, settings[soRcvBuf]);
	pthread_mutex_unlock(&lock);
	return msg;
}
