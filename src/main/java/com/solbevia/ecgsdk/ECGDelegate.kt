package com.solbevia.ecgsdk

/** Where the ECG engine runs its models; auto lets it choose. */
enum class ECGDelegate { auto }
