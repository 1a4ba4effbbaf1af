/*
 * Stand-in for the app's "privolia-native" library, zstd part only: the JNI side of
 * app.midefen.otgmaster.backup.ixdetec.ZstdNative on the host's libzstd. The build compiles it to
 * target/native/libprivolia-native.so; ZstdNative loads it through the otg.native.hostlib property.
 *
 * decompress(src, off, len, size) returns the decompressed bytes of src[off, off+len), or null when
 * they are not valid zstd data. size is the expected output length, or -1 when it is not known.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <zstd.h>

static jbyteArray to_array(JNIEnv *env, const void *data, size_t n) {
    jbyteArray out = (*env)->NewByteArray(env, (jsize) n);
    if (out != NULL) {
        (*env)->SetByteArrayRegion(env, out, 0, (jsize) n, (const jbyte *) data);
    }
    return out;
}

JNIEXPORT jbyteArray JNICALL
Java_app_midefen_otgmaster_backup_ixdetec_ZstdNative_decompress(JNIEnv *env, jclass cls, jbyteArray src,
                                                               jint off, jint len, jint size) {
    (void) cls;
    jsize total = (*env)->GetArrayLength(env, src);
    if (off < 0 || len < 0 || off > total - len) {
        return NULL;
    }
    jbyte *in = (*env)->GetByteArrayElements(env, src, NULL);
    if (in == NULL) {
        return NULL;
    }
    jbyteArray result = NULL;
    if (size >= 0) {
        void *buf = malloc(size > 0 ? (size_t) size : 1);
        size_t n = ZSTD_decompress(buf, (size_t) size, in + off, (size_t) len);
        if (!ZSTD_isError(n) && n == (size_t) size) {
            result = to_array(env, buf, n);
        }
        free(buf);
    } else {
        /* Size not given: stream the frames into a growing buffer. */
        ZSTD_DStream *ds = ZSTD_createDStream();
        size_t cap = ZSTD_DStreamOutSize(), used = 0;
        char *buf = malloc(cap);
        ZSTD_inBuffer ib = { in + off, (size_t) len, 0 };
        size_t ret = 1;
        while (ds != NULL && buf != NULL) {
            if (used == cap) {
                char *bigger = realloc(buf, cap * 2);
                if (bigger == NULL) {
                    break;
                }
                buf = bigger;
                cap *= 2;
            }
            ZSTD_outBuffer ob = { buf + used, cap - used, 0 };
            ret = ZSTD_decompressStream(ds, &ob, &ib);
            used += ob.pos;
            if (ZSTD_isError(ret)) {
                break;
            }
            if (ib.pos == ib.size && ob.pos < ob.size) {
                if (ret == 0) {
                    result = to_array(env, buf, used);
                }
                break;
            }
        }
        free(buf);
        ZSTD_freeDStream(ds);
    }
    (*env)->ReleaseByteArrayElements(env, src, in, JNI_ABORT);
    return result;
}
