package com.zalrobex.weplansdk

/**
 * A syncable class paired with the serializer that writes it, to be registered on a Gson builder.
 */
class ClassSerializer<DATA, SERIALIZER>(val clazz: Class<DATA>, val serializer: SERIALIZER)
