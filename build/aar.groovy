// Unpacks the AAR libraries that Maven resolved (Maven puts no AAR on a class path), puts their
// classes on the compile and test class paths, and runs Debian's aapt to make the R classes of the
// app and of every library, and the resource apk that Robolectric reads.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor
import java.util.zip.ZipFile

def base = project.basedir
def out = new File(project.build.directory)
def aarDir = new File(out, 'aar')
def classes = new File(project.build.outputDirectory)
def testClasses = new File(project.build.testOutputDirectory)
classes.mkdirs(); testClasses.mkdirs()

def unzip = { File zip, File dest, Closure<Boolean> keep ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory || !keep(e.name)) return
            def f = new File(dest, e.name)
            f.parentFile.mkdirs()
            f.withOutputStream { os -> os << z.getInputStream(e) }
        }
    }
}

// a library that still names the support library (arouter-api: its Fragment and ActivityCompat) is jetified,
// as the Android build's enableJetifier does
def jetify = { File jar ->
    def to = new File(jar.parentFile, 'classes-jetified.jar')
    Processor.getField('Companion').get(null)
            .createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
            .transform2([new FileMapping(jar, to)] as Set, true, false)
    jar.delete()
    to.renameTo(jar)
}

def resDirs = []
def packages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.sort { it.id }.each { a ->
    def dir = new File(aarDir, "${a.groupId}-${a.artifactId}")
    if (!dir.exists()) {
        unzip(a.file, dir, { true })
        if (a.artifactId == 'arouter-api') jetify(new File(dir, 'classes.jar'))
    }
    def target = a.scope == 'test' ? testClasses : classes
    def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
    jars.findAll { it.exists() }.each { unzip(it, target, { n -> !n.startsWith('META-INF/') || n.startsWith('META-INF/services/') || n.endsWith('.kotlin_module') }) }
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) packages << new groovy.xml.XmlSlurper().parse(manifest).@package.text()
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) resDirs << res
}

def rDir = new File(out, 'generated-sources/r')
rDir.mkdirs()
def extra = (project.properties['r.packages'].split(',') as List) + packages.toList()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', rDir.path, '-F', new File(out, 'resources.ap_').path,
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
if (new File(base, 'src/main/assets').exists()) cmd += ['-A', new File(base, 'src/main/assets').path]
cmd += ['--extra-packages', extra.unique().join(':')]
def p = cmd.execute()
def err = new StringBuffer()
p.consumeProcessErrorStream(err)
p.inputStream.text
if (p.waitFor() != 0) throw new RuntimeException('aapt failed:\n' + err)
project.addCompileSourceRoot(rDir.path)

def cfg = new File(testClasses, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${new File(out, 'resources.ap_').path}\n" +
        "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}\n" +
        "android_custom_package=${project.properties['app.package']}\n"
