/*
 * Device stand-in: the controller's bus-status LED library "npsdkjni", simulated. It drives no
 * hardware: it keeps the last mode, colour and option set on each of the six LEDs, which
 * device.LedPanel reads back.
 */
#include <jni.h>

#define LEDS 6

static int opened;
static int modes[LEDS], colors[LEDS], options[LEDS];

/* Opens the message channel to the LEDs. */
JNIEXPORT jint JNICALL Java_com_honeywell_npsdkJniled_BLedplatformService_openmsg0(JNIEnv *env, jobject self)
{
  opened = 1;
  return 0;
}

JNIEXPORT jint JNICALL Java_com_honeywell_npsdkJniled_BLedplatformService_closemsg0(JNIEnv *env, jobject self)
{
  opened = 0;
  return 0;
}

/* Sets one LED (mode 1 static, 2 blinking; colour 1 green, 2 red, 3 yellow, 4 off); -1 when the
   channel is not open or there is no such LED. */
JNIEXPORT jint JNICALL Java_com_honeywell_npsdkJniled_BLedplatformService_setled0(JNIEnv *env, jobject self,
  jint mode, jint color, jint option, jint index)
{
  if (!opened || index < 0 || index >= LEDS) return -1;
  modes[index] = mode;
  colors[index] = color;
  options[index] = option;
  return 0;
}

/* The last colour set on the LED (0 if never set), -1 for no such LED. */
JNIEXPORT jint JNICALL Java_device_LedPanel_color(JNIEnv *env, jclass cls, jint index)
{
  return index < 0 || index >= LEDS ? -1 : colors[index];
}

/* The last mode set on the LED (0 if never set), -1 for no such LED. */
JNIEXPORT jint JNICALL Java_device_LedPanel_mode(JNIEnv *env, jclass cls, jint index)
{
  return index < 0 || index >= LEDS ? -1 : modes[index];
}
