// ARouter's annotation processor (arouter-compiler 1.5.2) looks up android.support.v4.app.Fragment, which
// this AndroidX build lacks: it is jetified here, as the Android build's enableJetifier does, and put into
// the local repository as com.alibaba:arouter-compiler:1.5.2:jetified, which kapt runs.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.installation.InstallRequest
import org.eclipse.aether.resolution.ArtifactRequest

def repo = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def jetified = new DefaultArtifact('com.alibaba', 'arouter-compiler', 'jetified', 'jar', '1.5.2')
if (!new File(rs.localRepository.basedir, rs.localRepositoryManager.getPathForLocalArtifact(jetified)).exists()) {
    def from = repo.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact('com.alibaba:arouter-compiler:1.5.2'),
            project.remoteProjectRepositories, null)).artifact.file
    def to = new File(project.build.directory, 'arouter-compiler-1.5.2-jetified.jar')
    def processor = Processor.getField('Companion').get(null)
            .createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
    processor.transform2([new FileMapping(from, to)] as Set, true, false)
    repo.install(rs, new InstallRequest().addArtifact(jetified.setFile(to)))
}
