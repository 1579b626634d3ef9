/*
 * Stand-in for the native library NativeImageProcessor, which EditActivity loads when its class
 * starts. No served package gives one that this machine can load, so the build compiles this file
 * for the host. The app calls no native method, so the library exports nothing.
 */
typedef int native_image_processor_unused;
